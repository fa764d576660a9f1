/*
 * Creates zip archives with java.util.zip from a file list, a single file or a folder tree, and
 * extracts archives, encrypted or not, with zip4j. Each packing method opens its own output
 * stream, and the recursive helpers write into the stream passed to them. closeQuietly in finally
 * blocks closes whatever is still open after a failure. Entry names differ by method: bare file
 * names, paths relative to the packed folder, or paths that keep the folder's own name.
 */
package com.calrilin.utils;

import android.util.Log;

import net.lingala.zip4j.core.ZipFile;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Helpers for creating zip archives and extracting password protected ones.
 */
@SuppressWarnings({"ALL", "unused"})
public class ZipUtility {
    /**
     * Size of the buffer to read/write data
     */
    private static final int BUFFER = 1024;

    private ZipUtility() {
    }

    // Null-tolerant close that swallows IOException, so cleanup in a finally block cannot replace
    // an earlier exception.
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    // Returns destDir on success and deletes zipFile only after extractAll(destDir) returns. On any
    // exception it returns "" and leaves zipFile in place.
    public static String extractMedia(File zipFile, String destDir, String password) {
        String path;
        try {
            ZipFile zip = new ZipFile(zipFile);
            // The password is applied only to an encrypted archive; for a plain one it is ignored.
            if (zip.isEncrypted())
                zip.setPassword(password);

            zip.extractAll(destDir);
            path = destDir;
            // The result of delete is not checked, so destDir is returned even if the archive
            // stays on disk.
            zipFile.delete();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            path = "";
        }

        return path;
    }

    // Splits on "/" and returns the last piece: "a/b/c.txt" gives "c.txt", and "a/b/" gives "b"
    // because split drops trailing empty strings. "/" gives "", since that split yields no pieces.
    public static String getLastPathComponent(String filePath) {
        String[] pathArray = filePath.split("/");
        String lastComponent;
        if (pathArray.length == 0)
            lastComponent = "";
        else {
            lastComponent = pathArray[pathArray.length - 1];
        }
        return lastComponent;
    }

    // Walks srcFolder depth-first and adds each file under a name with every "folderName/"
    // removed. For folderName "data", the file "data/sub/x.txt" is stored as "sub/x.txt".
    // Directories get no entries of their own; only their files do.
    private static void packCurrentDirectoryContents(String srcFolder, ZipOutputStream zipOutputStream, String folderName) throws IOException {
        String[] myFile = new File(srcFolder).list();

        for (String aMyFile : myFile) {
            String fname = srcFolder + "/" + aMyFile;
            if (!new File(fname).isDirectory()) {
                ZipEntry zipEntry = new ZipEntry(fname.replaceAll(folderName + "/", ""));
                zipOutputStream.putNextEntry(zipEntry);

                FileInputStream fileInputStream = new FileInputStream(fname);
                byte[] buffer = new byte[512];
                int length = 0;
                while ((length = fileInputStream.read(buffer)) > 0) {
                    zipOutputStream.write(buffer, 0, length);
                }
                fileInputStream.close();
            } else {
                packCurrentDirectoryContents(fname, zipOutputStream, folderName);
            }
        }
    }

    // Writes folderName + ".zip" beside the folder, so "/x/data" gives "/x/data.zip", with entries
    // relative to the folder. IOExceptions reach the caller after the finally block has closed
    // both streams.
    public static void packDirectory(String folderName) throws IOException {
        String zipFileName = folderName + ".zip";

        FileOutputStream fileOutputStream = new FileOutputStream(zipFileName);
        ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);

        try {
            packCurrentDirectoryContents(folderName, zipOutputStream, folderName);

            zipOutputStream.closeEntry();
            zipOutputStream.close();
            fileOutputStream.close();
        } finally {
            closeQuietly(zipOutputStream);
            closeQuietly(fileOutputStream);
        }
    }

    // Stores each listed file flat, under the text after its last "/", so "a/x.txt" becomes
    // "x.txt". Two files with the same name make putNextEntry throw a ZipException, which is
    // caught and printed. That ends the loop and leaves the archive cut short.
    public static void zip(String[] files, String zipFile) {
        final int BUFFER = 1024;
        BufferedInputStream origin = null;
        ZipOutputStream out = null;
        try {
            FileOutputStream dest = new FileOutputStream(zipFile);
            out = new ZipOutputStream(new BufferedOutputStream(dest));
            byte data[] = new byte[BUFFER];

            for (int i = 0; i < files.length; i++) {
                Log.v("Compress", "Adding: " + files[i]);
                FileInputStream fi = new FileInputStream(files[i]);
                origin = new BufferedInputStream(fi, BUFFER);

                ZipEntry entry = new ZipEntry(files[i].substring(files[i].lastIndexOf("/") + 1));
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }

            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(origin);
            closeQuietly(out);
        }
    }

    // Returns true when the archive is written and false on any exception. A folder keeps its own
    // name in entry paths: for "/sdcard/data" the base length is that of "/sdcard", so
    // "/sdcard/data/a.txt" is stored as "/data/a.txt".
    public static boolean zipFileAtPath(String sourcePath, String toLocation) {
        final int BUFFER = 2048;

        File sourceFile = new File(sourcePath);
        BufferedInputStream origin = null;
        ZipOutputStream out = null;
        try {
            FileOutputStream dest = new FileOutputStream(toLocation);
            out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            if (sourceFile.isDirectory()) {
                zipSubFolder(out, sourceFile, sourceFile.getParent().length());
            } else {
                byte data[] = new byte[BUFFER];
                FileInputStream fi = new FileInputStream(sourcePath);
                origin = new BufferedInputStream(fi, BUFFER);
                ZipEntry entry = new ZipEntry(getLastPathComponent(sourcePath));
                entry.setTime(sourceFile.lastModified()); // to keep modification time after unzipping
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(origin);
            closeQuietly(out);
        }
        return true;
    }

    // Writes destZipFile + "_original.zip", so "out/pack" gives "out/pack_original.zip", and
    // creates missing parent folders. Only the folder's direct children are read, each stored
    // under its bare name. A subfolder cannot be opened with FileInputStream, so the resulting
    // IOException ends the loop and is logged.
    public static void zipFolder(String srcFolder, String destZipFile) {
        ZipOutputStream zip = null;
        FileOutputStream fileWriter = null;
        FileInputStream in = null;
        try {
            destZipFile = destZipFile + "_original.zip";

            File file = new File(destZipFile);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            fileWriter = new FileOutputStream(destZipFile);
            zip = new ZipOutputStream(fileWriter);

            File folder = new File(srcFolder);
            File[] files = folder.listFiles();

            Log.d("", "Zip directory: " + folder.getName());
            for (int i = 0; i < files.length; i++) {
                Log.d("", "Adding file: " + files[i].getName());

                byte[] buffer = new byte[1024];

                in = new FileInputStream(files[i]);

                zip.putNextEntry(new ZipEntry(files[i].getName()));

                int length;

                while ((length = in.read(buffer)) > 0) {
                    zip.write(buffer, 0, length);
                }

                zip.closeEntry();
                in.close();
            }

            zip.close();
        } catch (IOException ioe) {
            Log.e("", ioe.getMessage());
        } finally {
            closeQuietly(in);
            closeQuietly(zip);
            closeQuietly(fileWriter);
        }
    }

    // Adds every file below folder depth-first, keeping each file's modification time. Each is
    // named by its path with the first basePathLength characters removed. Folders themselves get
    // no entry.
    private static void zipSubFolder(ZipOutputStream out, File folder, int basePathLength) throws IOException {
        final int BUFFER = 2048;

        File[] fileList = folder.listFiles();
        BufferedInputStream origin;
        for (File file : fileList) {
            if (file.isDirectory()) {
                zipSubFolder(out, file, basePathLength);
            } else {
                byte data[] = new byte[BUFFER];
                String unmodifiedFilePath = file.getPath();
                String relativePath = unmodifiedFilePath
                        .substring(basePathLength);
                FileInputStream fi = new FileInputStream(unmodifiedFilePath);
                origin = new BufferedInputStream(fi, BUFFER);
                ZipEntry entry = new ZipEntry(relativePath);
                entry.setTime(file.lastModified()); // to keep modification time after unzipping
                out.putNextEntry(entry);
                int count;

                while ((count = origin.read(data, 0, BUFFER)) != -1) {
                    out.write(data, 0, count);
                }
                origin.close();
            }
        }
    }
}
