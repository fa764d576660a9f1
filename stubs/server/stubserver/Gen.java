package stubserver;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Small generated stand-in files (PDF, PNG, HTML, media bytes) and password-protected zips. */
final class Gen {
    private Gen() {
    }

    /** Content for a file name, chosen by its extension; label is shown inside PDFs and pages. */
    static byte[] content(String name, String label) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return pdf(label);
        if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg")) return png(96, 64, name.hashCode());
        if (n.endsWith(".html") || n.endsWith(".htm"))
            return ("<!DOCTYPE html><html><head><title>" + label + "</title></head><body><h1>" + label
                    + "</h1><p>Stand-in content served by the stub server.</p></body></html>").getBytes(StandardCharsets.UTF_8);
        if (n.endsWith(".m3u8")) // an HLS playlist (the welcome video); the stand-in serves no media segments
            return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
        if (n.endsWith(".xml")) // a SCORM manifest whose organization id1 launches item label from index.html
            return ("<?xml version=\"1.0\"?><manifest identifier=\"" + label + "\"><organizations default=\"id1\"><organization identifier=\"id1\"><item identifier=\""
                    + label + "\" identifierref=\"r1\"/></organization></organizations><resources><resource identifier=\"r1\" type=\"webcontent\" href=\"index.html\"/></resources></manifest>").getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[256 * 1024]; // media stand-in: deterministic bytes, big enough to test Range resume
        new Random(name.hashCode()).nextBytes(b);
        return b;
    }

    /** A SCORM 1.2 course page that sets values (a JSON map of element to value) through its launch page's API and commits them. */
    static byte[] scormPage(String title, String values) {
        return ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><script>var api = parent.API, values = " + values
                + "; api.LMSInitialize(\"\"); for (var name in values) api.LMSSetValue(name, values[name]); api.LMSCommit(\"\");</script></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String t = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 14 Tf 24 90 Td (" + t + ") Tj ET";
        String[] objs = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 420 160]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] off = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            off[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<</Size ").append(objs.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A w x h PNG of one colour taken from seed, with a lighter band across the middle. */
    static byte[] png(int w, int h, int seed) {
        try {
            int rgb = seed & 0x7f7f7f;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                int c = (y > h / 3 && y < 2 * h / 3) ? rgb | 0x808080 : rgb;
                for (int x = 0; x < w; x++) {
                    raw.write(c >> 16);
                    raw.write(c >> 8);
                    raw.write(c);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        long c = crc.getValue();
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(t);
        out.write(data);
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    /**
     * Zips every file and folder directly inside stage into zip, each entry encrypted with
     * standard zip encryption under password (the app extracts with zip4j and the get_password
     * reply). Folders keep their name as the top-level entry, as SCORM packages expect.
     */
    static void zip(Path zip, String password, Path stage) throws Exception {
        Files.deleteIfExists(zip);
        ZipFile zf = new ZipFile(zip.toFile());
        ZipParameters p = new ZipParameters();
        p.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        p.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        p.setEncryptFiles(true);
        p.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        p.setPassword(password);
        File[] children = stage.toFile().listFiles();
        if (children == null) throw new IOException("nothing to zip in " + stage);
        for (File f : children) {
            if (f.isDirectory()) zf.addFolder(f, p);
            else zf.addFile(f, p);
        }
    }
}
