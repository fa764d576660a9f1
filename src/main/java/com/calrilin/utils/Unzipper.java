package com.calrilin.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Unzipper {

    /**
     * Extracts each entry under outputFolder. On IOException it only prints, so files already
     * written stay.
     */
    public static void unZipIt(String zipFile, String outputFolder) {

        byte[] buffer = new byte[1024];

        try {

            //create output directory if not exists
            File folder = new File(outputFolder);
            if (!folder.exists()) {
                // mkdir creates only the last level, so the parent of outputFolder must exist.
                folder.mkdir();
            }
            // The trailing separator stops a sibling such as "out2" passing the prefix check for
            // "out".
            String canonicalOutput = folder.getCanonicalPath() + File.separator;

            //get the zip file content
            try (ZipInputStream zis =
                    new ZipInputStream(new FileInputStream(zipFile))) {
            //get the zipped file list entry
            ZipEntry ze = zis.getNextEntry();

            while (ze != null) {

                String fileName = ze.getName();
                File newFile = new File(outputFolder + File.separator + fileName);

                System.out.println("file unzip : " + newFile.getAbsoluteFile());

                //skip entries that would land outside the output folder
                if (!newFile.getCanonicalPath().startsWith(canonicalOutput)) {
                    ze = zis.getNextEntry();
                    continue;
                }

                //directory entries only need the folder itself
                if (ze.isDirectory()) {
                    newFile.mkdirs();
                    ze = zis.getNextEntry();
                    continue;
                }

                //create all non exists folders
                //else you will hit FileNotFoundException for compressed folder
                new File(newFile.getParent()).mkdirs();

                try (FileOutputStream fos = new FileOutputStream(newFile)) {

                int len;
                // read returns -1 at the end of the current entry, ending this copy loop.
                while ((len = zis.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }

                fos.close();
                }
                ze = zis.getNextEntry();
            }

            zis.closeEntry();
            zis.close();
            }

            System.out.println("Done");

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
