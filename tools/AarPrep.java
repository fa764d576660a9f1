/*
 * Turns Android library archives into inputs a plain Java build can use. main reads its key=value
 * options into the shared map arg, then unpacks every main and test-only AAR, gathering their
 * classes, services files, assets, res folders, manifests and R.txt files. The order follows what
 * each step reads: the merged manifest and the assets folder are built before aapt runs, aapt's
 * R.txt is read back to write the R classes, and services files are gathered across all jars of a
 * set and written once.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The build's own Android step, run by the pom before compiling (java tools/AarPrep.java key=value ...):
 * puts each AAR's classes on the class path (main AARs into target/classes, test-only ones into
 * target/test-classes), runs Debian's aapt over the app's res/ and the AARs' res/, writes the R classes
 * (the app's and one per library package) and Robolectric's test_config.properties. The libraries'
 * manifest entries (permissions, components, meta-data) are merged into the app's manifest as
 * Android's build merges them.
 */
public class AarPrep {
    /**
     * Every option of the run, key to value; a key that was not passed gives null, and Paths.get
     * then throws NullPointerException for it.
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Only the first '=' splits, so "apk=a=b.apk" gives key apk and value "a=b.apk"; an
            // argument with no '=' makes substring throw.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Paths.get(arg.get("work"));
        Path classes = Paths.get(arg.get("classes"));
        Path testClasses = Paths.get(arg.get("testClasses"));
        Path gen = Paths.get(arg.get("gen"));
        Files.createDirectories(work);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        List<Path> mainAars = list(Paths.get(arg.get("mainAars")));
        Set<String> mainNames = new HashSet<>();
        for (Path p : mainAars) mainNames.add(p.getFileName().toString());
        // Test-only AARs are those in allAars whose file name is not among the main ones, so the
        // match is by file name alone.
        List<Path> testAars = new ArrayList<>();
        for (Path p : list(Paths.get(arg.get("allAars"))))
            if (!mainNames.contains(p.getFileName().toString())) testAars.add(p);

        Path assets = work.resolve("assets");
        // Assets are rebuilt on each run; every copy replaces same-named files, so the order of
        // copies decides which one wins (libAssets, then each AAR in sorted order, then the app's
        // again).
        deleteTree(assets);
        Files.createDirectories(assets);
        Path appAssets = Paths.get(arg.get("appAssets"));
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        Path libAssets = Paths.get(arg.get("libAssets"));
        if (Files.isDirectory(libAssets)) copyTree(libAssets, assets);

        Map<String, List<String>> services = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        List<Path> libManifests = new ArrayList<>();
        Map<String, Path> libSymbols = new LinkedHashMap<>();
        for (Path aar : mainAars) {
            Path out = work.resolve("aars").resolve(aar.getFileName().toString());
            deleteTree(out);
            unzip(aar, out);
            unpackClasses(out, classes, services);
            Path res = out.resolve("res");
            // A res folder is passed to aapt only when it has at least one entry.
            if (Files.isDirectory(res) && list(res).size() > 0) resDirs.add(res);
            if (Files.isDirectory(out.resolve("assets"))) copyTree(out.resolve("assets"), assets);
            Path rTxt = out.resolve("R.txt");
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            // An AAR whose manifest is missing or has no package attribute gives pkg null, so its
            // manifest is not merged and it gets no R class; an empty R.txt likewise gives no R
            // class.
            if (pkg != null) libManifests.add(out.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) libSymbols.put(pkg, rTxt);
        }
        // Second copy of the app's assets, over anything an AAR or libAssets put there: if both
        // the app and an AAR ship fonts/a.ttf, the app's file is the one aapt packs.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
        writeServices(classes, services);
        Map<String, List<String>> testServices = new TreeMap<>();
        // Test-only AARs contribute classes and services files only; their res, assets and
        // manifests are not used.
        for (Path aar : testAars) {
            Path out = work.resolve("test-aars").resolve(aar.getFileName().toString());
            deleteTree(out);
            unzip(aar, out);
            unpackClasses(out, testClasses, testServices);
        }
        writeServices(testClasses, testServices);

        // aapt: the app's resources first, so they take precedence over the libraries'.
        Path manifest = work.resolve("AndroidManifest.xml");
        // The merged manifest is written before the aapt command is built, because aapt reads it
        // through -M.
        mergeManifests(Paths.get(arg.get("manifest")), libManifests, arg.get("package"), manifest);
        Path scratch = work.resolve("java");
        deleteTree(scratch);
        Files.createDirectories(scratch);
        // --output-text-symbols writes R.txt into work, which is read back below; -F names the
        // resource APK and -A the assets folder built above.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", arg.get("framework"),
                "-J", scratch.toString(), "--output-text-symbols", work.toString(),
                "-F", arg.get("apk"), "-A", assets.toString()));
        Path appRes = Paths.get(arg.get("appRes"));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // waitFor blocks until aapt exits; inheritIO sends its output to the build's console, and
        // a non-zero exit stops the run with the whole command line in the message.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        // R classes: the app's with every symbol, each library's with the symbols its R.txt lists.
        Map<String, Map<String, String>> symbols = readSymbols(work.resolve("R.txt"));
        // gen is emptied first so R classes of packages from an earlier run do not remain.
        deleteTree(gen);
        String appPackage = arg.get("package");
        writeR(gen, appPackage, symbols, null);
        for (Map.Entry<String, Path> e : libSymbols.entrySet()) {
            // A library with the app's own package is skipped, so writeR does not replace the
            // app's R, which holds every symbol, with a smaller one.
            if (e.getKey().equals(appPackage)) continue;
            writeR(gen, e.getKey(), symbols, readSymbols(e.getValue()));
        }

        // Both paths are stored absolute so they resolve whatever the working directory of the
        // test run.
        Properties config = new Properties();
        config.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
        config.setProperty("android_resource_apk", Paths.get(arg.get("apk")).toAbsolutePath().toString());
        config.setProperty("android_custom_package", appPackage);
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        try (Writer w = Files.newBufferedWriter(cfg)) {
            config.store(w, "written by tools/AarPrep.java");
        }
    }

    /**
     * Namespace of android: attributes; mergeInto matches elements by android:name in it, which
     * needs the namespace-aware parser set below.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * The app's manifest with each library's permissions and application components added; a
     * component the app or an earlier library already declares gets the new one's children.
     */
    static void mergeManifests(Path appManifest, List<Path> libs, String pkg, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(appManifest.toFile());
        Element appRoot = app.getDocumentElement();
        Element application = (Element) appRoot.getElementsByTagName("application").item(0);
        for (Path lib : libs) {
            // The ${applicationId} placeholder is replaced as plain text before parsing, so
            // "${applicationId}.provider" becomes "<package>.provider".
            String text = Files.readString(lib).replace("${applicationId}", pkg);
            Element root = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)))
                    .getDocumentElement();
            // Only uses-permission elements and the children of application are taken from a
            // library; any other top-level element is not copied.
            for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && ((Element) n).getTagName().equals("uses-permission"))
                    mergeInto(appRoot, (Element) n, app);
                if (n instanceof Element && ((Element) n).getTagName().equals("application"))
                    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
                        if (c instanceof Element) mergeInto(application, (Element) c, app);
            }
        }
        // A default Transformer copies the DOM as it is, so out holds the app's manifest plus the
        // added elements.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(app), new StreamResult(out.toFile()));
    }

    /**
     * Looks for a child of parent with the same tag and the same android:name; if found, only the
     * library element's child elements are merged into it, recursively, and its attributes stay as
     * they were. An element without android:name has "" and so matches the first same-tag sibling
     * that also lacks one, e.g. a library intent-filter's actions merge into the first existing
     * intent-filter.
     */
    static void mergeInto(Element parent, Element lib, Document app) {
        String name = lib.getAttributeNS(ANDROID, "name");
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getTagName().equals(lib.getTagName())
                    && ((Element) n).getAttributeNS(ANDROID, "name").equals(name)) {
                for (Node c = lib.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof Element) mergeInto((Element) n, (Element) c, app);
                return;
            }
        }
        // With no match, a deep copy imported into the app's document is appended, with its tools:
        // attributes removed.
        Element copy = (Element) app.importNode(lib, true);
        stripTools(copy);
        parent.appendChild(copy);
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing an attribute shifts the indexes of the ones after it in
        // the NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Node a = attrs.item(i);
            if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())) e.removeAttributeNode((Attr) a);
        }
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element) stripTools((Element) c);
    }

    /** type -> (name -> "int 0x7f.." or "int[] { .. }") as aapt's text symbols give them. */
    static Map<String, Map<String, String>> readSymbols(Path rTxt) throws IOException {
        Map<String, Map<String, String>> out = new TreeMap<>();
        // A line such as "int string app_name 0x7f0b0001" is stored as out["string"]["app_name"] =
        // "int 0x7f0b0001"; "int[] styleable Foo { 0x1, 0x2 }" keeps its braces. Lines that do not
        // match are skipped, and a repeated name keeps the last value.
        Pattern line = Pattern.compile("^(int\\[\\]|int) (\\w+) (\\w+) (.*)$");
        for (String l : Files.readAllLines(rTxt)) {
            Matcher m = line.matcher(l.trim());
            if (!m.matches()) continue;
            out.computeIfAbsent(m.group(2), k -> new TreeMap<>()).put(m.group(3), m.group(1) + " " + m.group(4));
        }
        return out;
    }

    /**
     * With only null every symbol of every type is written. Otherwise a name appears only if the
     * library's R.txt lists it and aapt's symbols (all) have it, and the value always comes from
     * all, so a library's R carries the ids aapt gave in this run rather than those in its own
     * R.txt. A type left with no fields is omitted.
     */
    static void writeR(Path gen, String pkg, Map<String, Map<String, String>> all,
                       Map<String, Map<String, String>> only) throws IOException {
        StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> type : all.entrySet()) {
            Map<String, String> wanted = only == null ? type.getValue() : only.get(type.getKey());
            if (wanted == null) continue;
            StringBuilder body = new StringBuilder();
            for (String name : wanted.keySet()) {
                String v = type.getValue().get(name);
                if (v == null) continue;
                String[] tv = v.split(" ", 2);
                // An int[] value loses every brace and is wrapped again, so "{ 0x1, 0x2 }" becomes
                // "{0x1, 0x2}", a Java array initializer; int values are written unchanged.
                String value = tv[0].equals("int[]") ? "{" + tv[1].replaceAll("[{}]", "").trim() + "}" : tv[1];
                body.append("    public static final ").append(tv[0]).append(' ').append(name).append(" = ")
                        .append(value).append(";\n");
            }
            if (body.length() == 0) continue;
            sb.append("  public static final class ").append(type.getKey()).append(" {\n").append(body).append("  }\n");
        }
        sb.append("}\n");
        // The package becomes the folder path, e.g. com.example.lib gives
        // gen/com/example/lib/R.java.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.isRegularFile(manifest)) return null;
        // Takes the first package="..." anywhere in the text, without parsing the XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** classes.jar and libs/*.jar of an unpacked AAR into dest; services files are gathered, not overwritten. */
    static void unpackClasses(Path aarDir, Path dest, Map<String, List<String>> services) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        if (Files.isDirectory(aarDir.resolve("libs")))
            for (Path j : list(aarDir.resolve("libs"))) if (j.toString().endsWith(".jar")) jars.add(j);
        for (Path jar : jars) {
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Folder entries, jar manifests and module-info classes are not copied; other
                    // files replace existing ones, so a class found in two jars keeps the copy
                    // from the jar handled last.
                    if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
                    // Services files are not written here: each jar's text is added to the list
                    // for that path so every jar's entries are kept, and writeServices writes them
                    // once.
                    if (n.startsWith("META-INF/services/")) {
                        services.computeIfAbsent(n, k -> new ArrayList<>())
                                .add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                        continue;
                    }
                    Path t = dest.resolve(n);
                    Files.createDirectories(t.getParent());
                    Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void writeServices(Path dest, Map<String, List<String>> services) throws IOException {
        for (Map.Entry<String, List<String>> e : services.entrySet()) {
            Path t = dest.resolve(e.getKey());
            Files.createDirectories(t.getParent());
            // The texts are joined with a newline and one is added at the end, so a file lacking a
            // final newline does not run into the next jar's first line.
            Files.writeString(t, String.join("\n", e.getValue()) + "\n");
        }
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // An entry whose normalized path leaves dest, such as "../x", is skipped.
                Path t = dest.resolve(e.getName()).normalize();
                if (!t.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(t);
                    continue;
                }
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder gives an empty list; sorting makes the AAR and jar order, and so which
        // copy wins an overwrite, the same on every run.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (var s = Files.list(dir)) {
            List<Path> l = new ArrayList<>(s.toList());
            Collections.sort(l);
            return l;
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // Files.walk lists a folder before its contents, so each target folder exists before files
        // are copied into it; the start folder itself maps to to.
        try (var s = Files.walk(from)) {
            for (Path p : s.toList()) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            // Reverse order places a folder's contents before the folder, so each folder is empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
