// Build step run by Maven (exec-maven-plugin): turns the AAR dependencies into classes and
// resources, links the app's resources with Debian's aapt v1, and writes R, BuildConfig and
// Robolectric's test_config.properties. Usage:
//   java AndroidPrep.java resources <basedir> <package> <versionCode> <versionName>
//   java AndroidPrep.java classes <basedir>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Prepares an Android app's build inputs in one of two modes chosen by the first argument.
 * "classes" copies the class files of the test AARs into target/test-classes. Any other value
 * unpacks the main AARs and rewrites their resources and the app's so aapt v1 accepts them; it
 * then merges manifests and assets, runs aapt package, and writes per-library R classes,
 * BuildConfig and a test config. main sets the static base and target paths before any helper
 * reads them. The libraries are ordered by R.txt size, largest first, and that order drives
 * resource folder order, manifest merging, asset precedence and which library gets a shared
 * package's R.
 */
public class AndroidPrep {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";
    /**
     * Used twice: as the -I include for aapt package and as the input of the aapt dump that lists
     * public framework attributes.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set once at the top of main; target is base/target and holds every generated file.
     */
    static Path base, target;

    /**
     * The resources mode reads args[2] to args[4] before it writes anything, so with too few
     * arguments it fails with an index exception and leaves target untouched.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[1]).toAbsolutePath();
        target = base.resolve("target");
        if (args[0].equals("classes")) {
            // A missing aar/test folder gives an empty list, so this mode then does nothing.
            for (Path aar : list(target.resolve("aar/test"), ".aar")) extractClasses(aar, target.resolve("test-classes"));
            return;
        }
        String pkg = args[2], versionCode = args[3], versionName = args[4];
        Path unpacked = target.resolve("aar/main-unpacked");
        // Wiped first so folders of libraries removed since the last run do not linger.
        deleteTree(unpacked);
        Path classes = target.resolve("classes");
        List<Lib> libs = new ArrayList<>();
        for (Path aar : list(target.resolve("aar/main"), ".aar")) {
            // Only a trailing ".aar" is stripped, so "core-1.0.aar" unpacks into a folder named
            // "core-1.0".
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            unzip(aar, dir);
            // Classes land directly in target/classes; when two AARs hold the same class file, the
            // one later in file-name order overwrites the earlier.
            extractClasses(aar, classes);
            Lib lib = new Lib();
            lib.dir = dir;
            Path mf = dir.resolve("AndroidManifest.xml");
            // pkg stays null without a manifest, and is an empty string when the manifest has no
            // package attribute; writeLibraryR skips both.
            if (Files.exists(mf)) lib.pkg = parse(mf).getDocumentElement().getAttribute("package");
            Path rtxt = dir.resolve("R.txt");
            lib.rtxtSize = Files.exists(rtxt) ? Files.size(rtxt) : 0;
            libs.add(lib);
        }
        // Descending by R.txt size: sizes 900, 100 and 0 give that order. List.sort is stable, so
        // equal sizes keep file-name order.
        libs.sort((a, b) -> Long.compare(b.rtxtSize, a.rtxtSize));

        Path aapt = target.resolve("aapt");
        deleteTree(aapt);
        Files.createDirectories(aapt);
        Set<String> publicAttrs = frameworkPublicAttrs();
        Map<String, String> macros = new HashMap<>();
        // Only library res folders are scanned, into one shared map where a later definition of
        // the same macro name replaces an earlier one.
        for (Lib lib : libs) if (Files.isDirectory(lib.dir.resolve("res"))) collectMacros(lib.dir.resolve("res"), macros);
        Path appRes = aapt.resolve("res-app");
        // The app's resources are copied rather than edited in place, because normalizeRes
        // rewrites files and deletes folders.
        if (Files.isDirectory(base.resolve("src/main/res"))) copyTree(base.resolve("src/main/res"), appRes);
        else Files.createDirectories(appRes);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        // The app's folder comes first, then the libraries in size order; this list is handed to
        // aapt as -S arguments in the same order.
        for (Lib lib : libs) if (Files.isDirectory(lib.dir.resolve("res"))) resDirs.add(lib.dir.resolve("res"));
        for (Path r : resDirs) normalizeRes(r, macros, publicAttrs);

        Path assets = aapt.resolve("assets");
        Files.createDirectories(assets);
        // Walks from the smallest library to the largest with REPLACE_EXISTING, so on a clash the
        // largest library's asset wins, and the app's assets copied next replace both.
        for (int i = libs.size() - 1; i >= 0; i--) {
            Path a = libs.get(i).dir.resolve("assets");
            if (Files.isDirectory(a)) copyTree(a, assets);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);

        Path manifest = aapt.resolve("AndroidManifest.xml");
        mergeManifests(base.resolve("src/main/AndroidManifest.xml"), libs, pkg, manifest);

        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        // The SDK levels are fixed here rather than read from the manifest.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK, "--min-sdk-version", "21", "--target-sdk-version", "34",
                "--version-code", versionCode, "--version-name", versionName));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // --output-text-symbols writes aapt/R.txt, which writeLibraryR reads, and -F writes
        // resources.ap_, which the test config names.
        cmd.addAll(List.of("-A", assets.toString(), "-J", gen.toString(), "--output-text-symbols", aapt.toString(),
                "-F", aapt.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R, BuildConfig or test config is written.
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed");

        writeLibraryR(libs, pkg, aapt.resolve("R.txt"), gen);
        writeBuildConfig(gen, pkg, versionCode, versionName);
        // Placed under test-classes so the properties file is on the test classpath; every path in
        // it is absolute because base is.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + aapt.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + pkg + "\n");
    }

    /**
     * One unpacked main AAR: its folder, its manifest package and its R.txt size, which is used
     * only for ordering.
     */
    static class Lib { Path dir; String pkg; long rtxtSize; }

    /**
     * Returns matching paths sorted by name, or an empty list when the folder is absent; the
     * suffix test is on the whole path string.
     */
    static List<Path> list(Path dir, String ext) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(ext)).sorted().collect(Collectors.toList());
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts children before their parents, so each directory is empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    /**
     * Files.walk yields a directory before its contents, so target folders exist before files are
     * copied into them; files already in the target are replaced, others are kept.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path t = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside dir, such as one starting with
                // "../", is skipped.
                if (!t.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                // Parents are created per file because an archive need not list its directory
                // entries.
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Puts classes.jar and libs/*.jar of an AAR into a class folder. */
    static void extractClasses(Path aar, Path classes) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                // Matches the root classes.jar and any jar under libs/, including jars in its
                // subfolders.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            // Each jar's own manifest is left out, so the jars do not overwrite
                            // one another's copy in the class folder.
                            if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                            Path t = classes.resolve(c.getName()).normalize();
                            if (!t.startsWith(classes)) continue;
                            Files.createDirectories(t.getParent());
                            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory f2 = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required for the getAttributeNS lookups of android:name and
        // tools:node in the manifest merge.
        f2.setNamespaceAware(true);
        return f2.newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document d, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(d), new StreamResult(f.toFile()));
    }

    /**
     * Collects the names of framework attrs whose spec line in the aapt dump carries exactly that
     * flags value; stderr is merged into the same stream and read together with it.
     */
    static Set<String> frameworkPublicAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> out = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) out.add(m.group(1));
            }
        }
        // The output is read to the end before waiting, so the process cannot block on a full
        // pipe; its exit code is not checked.
        p.waitFor();
        return out;
    }

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        // Matches only single-line text macros with no nested tags; values are trimmed, and only
        // files in folders whose name starts with "values" are searched.
        Pattern mac = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = mac.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Matches a folder name ending in an API qualifier, such as "values-v31", capturing the
     * number.
     */
    static final Pattern HIGH_API = Pattern.compile(".*-v(\\d+)$");

    /** Rewrites aapt2-era resources so that aapt v1 accepts them. */
    static void normalizeRes(Path res, Map<String, String> macros, Set<String> publicAttrs) throws Exception {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path d : dirs.collect(Collectors.toList())) {
                Matcher m = HIGH_API.matcher(d.getFileName().toString());
                // Folders for API 30 and above are deleted before the files are listed, so
                // values-v31 goes while values-v21 stays.
                if (m.matches() && Integer.parseInt(m.group(1)) >= 30) deleteTree(d);
            }
        }
        Pattern macroUse = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String orig = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Up to five passes let a macro whose value is another macro resolve, for example
            // @macro/a to @macro/b to @string/x in two passes; an unknown name is left as written,
            // so that text stops the loop after five passes.
            for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
                Matcher m = macroUse.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                text = sb.toString();
            }
            if (values) {
                // Macro definitions are removed once their uses have been expanded.
                text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                // Both the self-closing and the empty-element form of id become the generic item
                // form, so name="x" gives item type="id" name="x".
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Only a dimen ending in "%" is rewritten, so a dimen of 50% becomes an item of
                // type dimen, while 16dp is left unchanged.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            } else {
                // Outside values folders, each quoted "@id/ reference becomes "@+id/, so
                // android:layout_below="@id/title" also declares title.
                text = text.replace("\"@id/", "\"@+id/");
            }
            // The file is written only when the text changed, and before the DOM pass, which
            // parses the file from disk.
            if (!text.equals(orig)) Files.writeString(f, text);
            if (values && (text.contains("<declare-styleable") || text.contains("<style"))) fixValuesDom(f, publicAttrs);
        }
    }

    /**
     * Edits the parsed values file: inside each declare-styleable, every repeat of an attr name is
     * removed, and android: attrs lose their format attribute; style items naming a non-public
     * framework attr are dropped.
     */
    static void fixValuesDom(Path f, Set<String> publicAttrs) throws Exception {
        Document d = parse(f);
        boolean changed = false;
        NodeList styleables = d.getElementsByTagName("declare-styleable");
        for (int i = 0; i < styleables.getLength(); i++) {
            Set<String> seen = new HashSet<>();
            for (Node c = styleables.item(i).getFirstChild(); c != null; ) {
                // The next sibling is taken before a possible removal, so the walk continues past
                // a removed node.
                Node next = c.getNextSibling();
                if (c instanceof Element && ((Element) c).getTagName().equals("attr")) {
                    Element a = (Element) c;
                    String name = a.getAttribute("name");
                    if (!seen.add(name)) { a.getParentNode().removeChild(a); changed = true; }
                    else if (name.startsWith("android:") && a.hasAttribute("format")) { a.removeAttribute("format"); changed = true; }
                }
                c = next;
            }
        }
        NodeList items = d.getElementsByTagName("item");
        // Walks backwards because the NodeList is live and shrinks as items are removed.
        for (int i = items.getLength() - 1; i >= 0; i--) {
            Element it = (Element) items.item(i);
            String name = it.getAttribute("name");
            if (it.getParentNode() instanceof Element && ((Element) it.getParentNode()).getTagName().equals("style")
                    && name.startsWith("android:") && !publicAttrs.contains(name.substring(8))) {
                System.out.println("AndroidPrep: dropped style item " + name + " in " + f);
                it.getParentNode().removeChild(it);
                changed = true;
            }
        }
        if (changed) write(d, f);
    }

    /** Copies the library manifests' permissions and components into the app manifest. */
    static void mergeManifests(Path appManifest, List<Lib> libs, String pkg, Path out) throws Exception {
        Document app = parse(appManifest);
        Element root = app.getDocumentElement();
        // The package argument is used only when the app manifest declares none.
        if (!root.hasAttribute("package")) root.setAttribute("package", pkg);
        Element application = (Element) root.getElementsByTagName("application").item(0);
        Map<String, Element> byName = new HashMap<>();
        Set<String> removed = new HashSet<>();
        // Indexes the app's top-level and application children by key; children marked
        // tools:node="remove" are deleted from the app and remembered so library copies are
        // refused.
        for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) index(c, byName, removed);
        for (Node c = application.getFirstChild(); c != null; c = c.getNextSibling()) index(c, byName, removed);
        for (Lib lib : libs) {
            Path mf = lib.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            Element lroot = parse(mf).getDocumentElement();
            for (Node c = lroot.getFirstChild(); c != null; c = c.getNextSibling()) {
                // Only these top-level tags are taken from a library; others such as uses-sdk are
                // ignored.
                if (c instanceof Element && ((Element) c).getTagName().matches("uses-permission|permission|queries"))
                    mergeInto(app, root, (Element) c, byName, removed);
            }
            NodeList apps = lroot.getElementsByTagName("application");
            if (apps.getLength() == 0) continue;
            for (Node c = apps.item(0).getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof Element) mergeInto(app, application, (Element) c, byName, removed);
            }
        }
        // The placeholder is replaced in the serialized text, so it is filled in every attribute
        // and text node, including ones copied from libraries.
        String text = toString(app).replace("${applicationId}", pkg);
        Files.writeString(out, text);
    }

    /**
     * Builds keys like "provider:com.example.P"; an element without android:name, such as queries,
     * gets null and is never matched or indexed.
     */
    static String key(Element e) {
        String n = e.getAttributeNS(ANDROID_NS, "name");
        return n.isEmpty() ? null : e.getTagName() + ":" + n;
    }

    static void index(Node c, Map<String, Element> byName, Set<String> removed) {
        if (!(c instanceof Element)) return;
        Element e = (Element) c;
        String k = key(e);
        if (k == null) return;
        if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) { removed.add(k); e.getParentNode().removeChild(e); }
        else byName.put(k, e);
    }

    /**
     * Merges one library element under parent, in one of three ways. If an element with the same
     * key exists, only its keyed children are added, and only when new, not removed and not marked
     * remove. Otherwise a deep copy is appended and recorded, so later libraries merge into it.
     * Keys marked removed in the app are skipped.
     */
    static void mergeInto(Document app, Element parent, Element lib, Map<String, Element> byName, Set<String> removed) {
        String k = key(lib);
        if (k != null && removed.contains(k)) return;
        Element existing = k == null ? null : byName.get(k);
        if (existing != null) {
            // Union of children (androidx.startup's InitializationProvider meta-data).
            Set<String> have = new HashSet<>();
            for (Node c = existing.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof Element && key((Element) c) != null) have.add(key((Element) c));
            for (Node c = lib.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c instanceof Element && key((Element) c) != null && have.add(key((Element) c))
                        && !removed.contains(key((Element) c)) && !"remove".equals(((Element) c).getAttributeNS(TOOLS_NS, "node")))
                    existing.appendChild(app.importNode(c, true));
            }
            return;
        }
        // A library element marked remove with no existing match is left out entirely.
        if ("remove".equals(lib.getAttributeNS(TOOLS_NS, "node"))) return;
        Element copy = (Element) app.importNode(lib, true);
        parent.appendChild(copy);
        if (k != null) byName.put(k, copy);
    }

    static String toString(Document d) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        StringWriter w = new StringWriter();
        t.transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }

    /** One R.java per library package, with the fields of its R.txt and the ids aapt gave them. */
    static void writeLibraryR(List<Lib> libs, String appPkg, Path appRtxt, Path gen) throws IOException {
        Map<String, String> values = new HashMap<>();
        // An R.txt line is "type class name value"; splitting into four parts keeps an array value
        // like "{ 0x1, 0x2 }" whole. Lines are stored as "class name" to "type value".
        for (String l : Files.readAllLines(appRtxt)) {
            String[] p = l.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        // Seeded with the app package so no library R replaces the app's own; a package is written
        // once, by the first library in size order.
        Set<String> done = new HashSet<>(Set.of(appPkg));
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            if (lib.pkg == null || lib.pkg.isEmpty() || !done.add(lib.pkg) || !Files.exists(rtxt)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            int missing = 0;
            for (String l : Files.readAllLines(rtxt)) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                String v = values.get(p[1] + " " + p[2]);
                // Entries aapt did not produce are counted and left out, and a warning is printed
                // once per package.
                if (v == null) { missing++; continue; }
                String[] tv = v.split(" ", 2);
                // The TreeMap keeps the inner classes in name order; an int[] value is wrapped, so
                // "int[] styleable Foo { 0x1, 0x2 }" becomes a field initialized with new int[] {
                // 0x1, 0x2 }.
                types.computeIfAbsent(p[1], x -> new StringBuilder())
                        .append("    public static final ").append(tv[0]).append(' ').append(p[2]).append(" = ")
                        .append(tv[0].equals("int[]") ? "new int[] " + tv[1] : tv[1]).append(";\n");
            }
            if (missing > 0) System.out.println("AndroidPrep: WARNING " + missing + " R.txt entries of " + lib.pkg + " have no resource");
            StringBuilder sb = new StringBuilder("package " + lib.pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> e : types.entrySet())
                sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
            sb.append("}\n");
            Path f = gen.resolve(lib.pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb);
        }
    }

    /**
     * DEBUG and BUILD_TYPE are always debug values; versionCode is written as a bare int literal,
     * so a non-numeric code makes the generated class fail to compile.
     */
    static void writeBuildConfig(Path gen, String pkg, String versionCode, String versionName) throws IOException {
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("BuildConfig.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "package " + pkg + ";\n\npublic final class BuildConfig {\n"
                + "  public static final boolean DEBUG = true;\n"
                + "  public static final String APPLICATION_ID = \"" + pkg + "\";\n"
                + "  public static final String BUILD_TYPE = \"debug\";\n"
                + "  public static final int VERSION_CODE = " + versionCode + ";\n"
                + "  public static final String VERSION_NAME = \"" + versionName + "\";\n}\n");
    }
}
