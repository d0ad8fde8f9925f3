/*
 * Turns the app's resources and the unpacked libraries' resources into generated R sources, a jar
 * of compiled library R classes and a packaged resource apk, using the external aapt tool and the
 * in-process Java compiler. main hashes the inputs and returns early when the saved digest still
 * matches and the app R.java and lib-r.jar exist. Otherwise it first loads the framework's
 * resource names into the static set framework, which unknownAndroidRef and unknownAndroidAttr
 * read, so frameworkNames must run before any copyClean. Each library's res tree is copied and
 * cleaned again only when it changes. clean records dropped styleable attrs in a shared static
 * set, which aliasDroppedStyleableAttrs later uses to patch the generated R.java files.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step (run by Maven in generate-sources): makes R and the resource apk with Debian's aapt (API 29).
 *
 * Usage: AaptRes AARS_DIR APP_RES MANIFEST OUT_DIR GEN_SRC_DIR FRAMEWORK_APK
 *
 * The libraries' res/ folders are copied under OUT_DIR/lib-res and cleaned there for API 29 (src/main/res is
 * never touched): folders for API 30 and later are left out, material's macros are expanded, a styleable
 * attr declared twice stands once, layouts' "@id/x" becomes "@+id/x", and what names an android: attribute or
 * resource that API 29 lacks is dropped. aapt then writes:
 *   GEN_SRC_DIR/com/application/zomato/R.java  the app's R (compiled with the app),
 *   OUT_DIR/lib-r.jar                           the libraries' R classes, compiled here,
 *   OUT_DIR/resources.ap_                       the resource apk that Robolectric loads,
 *   OUT_DIR/test-config/com/android/tools/test_config.properties, which points Robolectric at it.
 * Nothing is redone while the inputs stay the same.
 */
public class AaptRes {
    /**
     * Libraries whose manifest declares this package are left out of --extra-packages. The R.java
     * under this package in r-all is copied into the app's sources instead of being compiled into
     * lib-r.jar.
     */
    static final String APP_PACKAGE = "com.application.zomato";
    /**
     * Finds an API-level qualifier followed by a dash or the end of the name: "values-night-v31"
     * gives 31 and "values-v29" gives 29, while "values" has none.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");
    static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?(\\w+)");
    /**
     * Stays null until main calls frameworkNames, so clean and the two unknown* checks must not
     * run before that.
     */
    static Set<String> framework; // "type/name" of every public and private framework resource
    /** Styleable attrs dropped because API 29 lacks them, as "Styleable_X" for android:X. */
    static final Set<String> droppedStyleableAttrs = new TreeSet<>();

    /**
     * Arguments are positional, in the order shown in the usage line above.
     */
    public static void main(String[] a) throws Exception {
        Path aars = Paths.get(a[0]), appRes = Paths.get(a[1]), manifest = Paths.get(a[2]);
        Path out = Paths.get(a[3]), gen = Paths.get(a[4]), frameworkApk = Paths.get(a[5]);
        Files.createDirectories(out);
        List<Path> libs = new ArrayList<>();
        try (Stream<Path> s = Files.list(aars)) {
            // Only directories holding a res/ folder count, and hidden names are skipped. Sorting
            // keeps both the stamp and the order of the -S flags the same from run to run.
            s.filter(p -> Files.isDirectory(p.resolve("res")) && !p.getFileName().toString().startsWith("."))
                    .sorted().forEach(libs::add);
        }
        String stamp = stamp(appRes, manifest, libs);
        Path stampFile = out.resolve("inputs.sha");
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        // Skipping needs both an equal digest and the two outputs that later steps and the app
        // build read.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(appR)
                && Files.exists(out.resolve("lib-r.jar"))) {
            System.out.println("aapt: inputs unchanged");
            return;
        }
        // The name list is cached in OUT_DIR and is reused whenever the cache file exists,
        // whatever the stamp says.
        framework = frameworkNames(frameworkApk, out.resolve("framework-names.txt"));
        // The app's res is the first -S, and aapt gives precedence to the first match from left to
        // right, so the app overrides the libraries. --auto-add-overlay lets the later directories
        // add resources that the app lacks instead of only overriding them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkApk.toString(),
                "-S", appRes.toString()));
        // The app's assets (src/main/assets) go into the resource apk, where Robolectric's asset manager reads them.
        Path appAssets = manifest.getParent().resolve("assets");
        if (Files.isDirectory(appAssets)) cmd.addAll(List.of("-A", appAssets.toString()));
        Set<String> packages = new TreeSet<>();
        Path libRes = out.resolve("lib-res");
        // The cleaned copies are kept between builds, but not across a change of this tool.
        Path tool = Paths.get("tools/AaptRes.java"), toolStamp = libRes.resolve("tool.sha");
        // The path is relative to the working directory.
        String toolSha = Files.exists(tool)
                ? HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(tool))) : "";
        // Wiping lib-res also deletes every .done and .sha marker, so a change to this tool forces
        // each library to be cleaned again.
        if (!Files.exists(toolStamp) || !Files.readString(toolStamp).equals(toolSha)) {
            deleteTree(libRes);
            Files.createDirectories(libRes);
            Files.writeString(toolStamp, toolSha);
        }
        for (Path lib : libs) {
            Path dst = libRes.resolve(lib.getFileName());
            Path done = libRes.resolve(lib.getFileName() + ".done");
            Path libStamp = libRes.resolve(lib.getFileName() + ".sha");
            // The per-library digest covers the library's res, its manifest, its assets folder if
            // one exists, and this tool.
            String libSha = stamp(lib.resolve("res"), lib.resolve("AndroidManifest.xml"), List.of());
            if (!Files.exists(done) || !Files.exists(libStamp) || !Files.readString(libStamp).equals(libSha)) {
                deleteTree(dst);
                Files.createDirectories(dst);
                // droppedStyleableAttrs grows across all libraries, so a snapshot is subtracted to
                // keep this library's additions alone. If before holds {A_x} and after holds {A_x,
                // B_y}, the .done file gets B_y.
                Set<String> before = new TreeSet<>(droppedStyleableAttrs);
                copyClean(lib.resolve("res"), dst);
                Set<String> dropped = new TreeSet<>(droppedStyleableAttrs);
                dropped.removeAll(before);
                Files.write(done, dropped); // the styleable attrs this library lost, for aliasDroppedStyleableAttrs
                Files.writeString(libStamp, libSha);
            } else {
                // For an unchanged library the recorded drops are reloaded, so aliasing still sees
                // them without parsing the XML again.
                droppedStyleableAttrs.addAll(Files.readAllLines(done));
            }
            cmd.add("-S");
            cmd.add(dst.toString());
            // Duplicate packages collapse in the TreeSet. A library with no manifest or no package
            // attribute adds nothing.
            String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
            if (pkg != null && !pkg.equals(APP_PACKAGE)) packages.add(pkg);
        }
        // r-all is emptied on every run so that R sources of libraries that are gone never reach
        // javac.
        Path rAll = out.resolve("r-all");
        deleteTree(rAll);
        Files.createDirectories(rAll);
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // Asks aapt for one more R class per library package, with the packages joined by
            // colons.
            cmd.add(String.join(":", packages));
        }
        cmd.addAll(List.of("-J", rAll.toString(), "-F", out.resolve("resources.ap_").toString()));
        // inheritIO puts aapt's messages in the build log. A failure throws before the stamp is
        // written, so the next run tries again.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Must come after aapt writes r-all and before javac compiles it, because it edits those
        // sources.
        aliasDroppedStyleableAttrs(rAll);

        // The app's R joins the app's sources; the libraries' R classes are compiled here into one jar.
        Path appRSrc = rAll.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        Files.createDirectories(appR.getParent());
        Files.copy(appRSrc, appR, StandardCopyOption.REPLACE_EXISTING);
        List<File> libSources;
        try (Stream<Path> s = Files.walk(rAll)) {
            // Every generated source except the app's own R.java, which means one R.java per extra
            // package.
            libSources = s.filter(f -> f.toString().endsWith(".java") && !f.equals(appRSrc)).map(Path::toFile)
                    .collect(Collectors.toList());
        }
        Path classes = out.resolve("lib-r-classes");
        deleteTree(classes);
        Files.createDirectories(classes);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // A null diagnostic listener leaves the compiler's errors on standard error; -g:none
            // omits debug info from the constants-only classes.
            boolean ok = javac.getTask(null, fm, null, List.of("-d", classes.toString(), "-nowarn", "-g:none"), null, fm.getJavaFileObjectsFromFiles(libSources)).call();
            if (!ok) throw new IllegalStateException("javac failed on the libraries' R classes");
        }
        jar(classes, out.resolve("lib-r.jar"));

        Path cfg = out.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Path assets = manifest.getParent().resolve("assets");
        // Absolute paths let Robolectric find the files from any working directory. The assets
        // entry is written even when the folder does not exist.
        Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
        // The stamp is written last, so a failure at any earlier step leaves the old digest and
        // forces a full rerun.
        Files.writeString(stampFile, stamp);
    }

    /** A digest of every input file's path, size and time, and of this tool itself. */
    static String stamp(Path appRes, Path manifest, List<Path> libs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Each library's manifest is not among these roots. For a per-library call,
        // manifest.getParent() is the library folder, so its assets folder counts.
        List<Path> roots = new ArrayList<>(List.of(appRes, manifest, manifest.getParent().resolve("assets")));
        for (Path l : libs) roots.add(l.resolve("res"));
        for (Path r : roots) {
            // Missing roots, such as an absent assets folder, are skipped instead of failing the
            // walk.
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.sorted().collect(Collectors.toList())) {
                    // The digest uses path, size and modification time, not content, so touching a
                    // file changes it. Directories found by the walk are hashed too.
                    md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n")
                            .getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        Path self = Paths.get("tools/AaptRes.java");
        // The tool's own bytes are hashed, so editing this tool invalidates every stamp.
        if (Files.exists(self)) md.update(Files.readAllBytes(self));
        return HexFormat.of().formatHex(md.digest());
    }

    static Set<String> frameworkNames(Path apk, Path cache) throws Exception {
        if (!Files.exists(cache)) {
            // Standard error is merged into standard output so that the unread error pipe cannot
            // fill and block aapt.
            Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).redirectErrorStream(true).start();
            Set<String> names = new TreeSet<>();
            // Matches lines such as "resource 0x01010000 android:attr/theme", with or without a
            // leading "spec", and keeps "attr/theme".
            Pattern spec = Pattern.compile("^\\s*(?:spec )?resource 0x[0-9a-f]+ android:(\\w+)/(\\w+)");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(line);
                    if (m.find()) names.add(m.group(1) + "/" + m.group(2));
                }
            }
            // The exit code is read only after the output has been drained, which avoids a
            // deadlock on a full pipe.
            if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed");
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    /**
     * Library code compiled against a newer framework reads R.styleable.S_android_X for an attr X that
     * API 29 lacks and that was dropped from S (androidx.core's ColorStateListItem_android_lStar). Where S
     * also holds the library's own attr X, the missing field is given that attr's index, which holds the
     * same value; otherwise it is left out.
     */
    static void aliasDroppedStyleableAttrs(Path rAll) throws IOException {
        if (droppedStyleableAttrs.isEmpty()) return;
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(rAll)) {
            rFiles = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList());
        }
        for (Path r : rFiles) {
            String src = Files.readString(r);
            StringBuilder extra = new StringBuilder();
            for (String dropped : droppedStyleableAttrs) {
                int cut = dropped.lastIndexOf('_');
                // "ColorStateListItem_lStar" splits at its last underscore into
                // "ColorStateListItem" and "_lStar", which gives
                // "ColorStateListItem_android_lStar".
                String alias = dropped.substring(0, cut) + "_android" + dropped.substring(cut);
                // The field looked up is the library's own attr index within the same styleable,
                // which exists only when the styleable also declares a non-android attr of that
                // name.
                Matcher m = Pattern.compile("public static final int " + Pattern.quote(dropped) + " = (\\d+);").matcher(src);
                // The spaces around the name stop a longer field that contains the alias from
                // counting as a match.
                if (m.find() && !src.contains(" " + alias + " ")) {
                    extra.append("        public static final int ").append(alias).append(" = ").append(m.group(1)).append(";\n");
                }
            }
            if (extra.length() == 0) continue;
            // extra is non-empty only when a styleable field matched, so this class header is
            // present. The new fields go right after its opening line.
            int styleable = src.indexOf("public static final class styleable {");
            int at = src.indexOf('\n', styleable) + 1;
            Files.writeString(r, src.substring(0, at) + extra + src.substring(at));
        }
    }

    static String packageOf(Path manifest) throws Exception {
        if (!Files.exists(manifest)) return null;
        // A plain text search: the first package="..." in the file wins, and a missing manifest or
        // match gives null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** true when a reference such as ?android:attr/x or @android:color/y names a resource API 29 lacks. */
    static boolean unknownAndroidRef(String value) {
        Matcher m = ANDROID_REF.matcher(value);
        // One unknown reference anywhere in the value is enough to return true.
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (!framework.contains(type + "/" + m.group(2))) return true;
        }
        return false;
    }

    static boolean unknownAndroidAttr(String name) {
        // substring(8) strips "android:", so "android:lStar" is looked up as "attr/lStar". Names
        // without that prefix are never reported.
        return name.startsWith("android:") && !framework.contains("attr/" + name.substring(8));
    }

    static void copyClean(Path src, Path dst) throws Exception {
        // All macros of the library are gathered in a first pass over every folder before any file
        // is cleaned, so a macro defined in a later folder still expands in earlier files.
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        try (Stream<Path> s = Files.list(src)) {
            dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, attribute names keep their written "android:" prefix, and
        // the string checks depend on that.
        f.setNamespaceAware(false);
        DocumentBuilder db = f.newDocumentBuilder();
        Map<Path, Document> docs = new LinkedHashMap<>();
        for (Path dir : dirs) {
            Matcher v = VERSION_QUALIFIER.matcher(dir.getFileName().toString());
            // Folders for API 30 and later are not copied at all, not even their non-XML files.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path out = dst.resolve(dir.getFileName());
            Files.createDirectories(out);
            try (Stream<Path> s = Files.list(dir)) {
                for (Path file : s.sorted().collect(Collectors.toList())) {
                    if (file.toString().endsWith(".xml")) {
                        Document d = db.parse(file.toFile());
                        // Keyed by destination path; the LinkedHashMap keeps the sorted order for
                        // the writing pass below.
                        docs.put(out.resolve(file.getFileName()), d);
                        NodeList ms = d.getElementsByTagName("macro");
                        for (int i = 0; i < ms.getLength(); i++) {
                            Element e = (Element) ms.item(i);
                            macros.put(e.getAttribute("name"), e.getTextContent().trim());
                        }
                    } else {
                        Files.copy(file, out.resolve(file.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        for (Map.Entry<Path, Document> e : docs.entrySet()) {
            Document d = e.getValue();
            // A folder name starting with "layout" also covers qualified folders such as
            // layout-land.
            boolean layout = e.getKey().getParent().getFileName().toString().startsWith("layout");
            clean(d.getDocumentElement(), macros, layout);
            t.transform(new DOMSource(d), new StreamResult(e.getKey().toFile()));
        }
    }

    static String expand(String s, Map<String, String> macros, boolean layout) {
        // Up to five passes resolve macros whose values name other macros. An unknown macro name
        // is left as written.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/(\\w+)").matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            m.appendTail(b);
            s = b.toString();
        }
        if (layout && s.startsWith("@id/")) s = "@+id/" + s.substring(4);
        return s;
    }

    /** Cleans one element and its children in place; returns false when the element itself must go. */
    static boolean clean(Element el, Map<String, String> macros, boolean layout) {
        String tag = el.getTagName();
        // Macro elements are removed once copyClean has recorded their values.
        if (tag.equals("macro")) return false;
        String name = el.getAttribute("name");
        if ((tag.equals("item") || tag.equals("attr")) && unknownAndroidAttr(name)) {
            Node parent = el.getParentNode();
            if (tag.equals("attr") && parent instanceof Element && ((Element) parent).getTagName().equals("declare-styleable")) {
                // <declare-styleable name="S"><attr name="android:X"/> records "S_X", the form
                // aliasDroppedStyleableAttrs expects.
                droppedStyleableAttrs.add(((Element) parent).getAttribute("name") + "_" + name.substring(8));
            }
            return false;
        }
        if (tag.equals("attr") && name.startsWith("android:")) el.removeAttribute("format");
        // top means a direct child of the root element, usually <resources>.
        boolean top = el.getParentNode() == el.getOwnerDocument().getDocumentElement();
        if (top && tag.equals("id")) {
            // A top-level <id> is rewritten as <item type="id">.
            el = (Element) el.getOwnerDocument().renameNode(el, null, "item");
            el.setAttribute("type", "id");
            tag = "item";
        }
        // A top-level dimen such as "50%" becomes an item of type dimen with format fraction.
        if (top && tag.equals("dimen") && el.getTextContent().trim().endsWith("%")) {
            el = (Element) el.getOwnerDocument().renameNode(el, null, "item");
            el.setAttribute("type", "dimen");
            el.setAttribute("format", "fraction");
            tag = "item";
        }
        NamedNodeMap attrs = el.getAttributes();
        // The loop runs backwards because removing attributes shrinks the NamedNodeMap under the
        // index.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr at = (Attr) attrs.item(i);
            if (unknownAndroidAttr(at.getName())) {
                el.removeAttribute(at.getName());
                continue;
            }
            String v = expand(at.getValue(), macros, layout);
            // The name attribute is exempt here because android: names were already handled above.
            if (unknownAndroidRef(v) && !at.getName().equals("name")) {
                // An item or color that refers to an unknown framework resource is removed
                // entirely, while other elements lose only that attribute.
                if (tag.equals("item") || tag.equals("color")) return false;
                el.removeAttribute(at.getName());
                continue;
            }
            at.setValue(v);
        }
        Set<String> seenAttrs = new HashSet<>();
        List<Node> drop = new ArrayList<>();
        List<Node> children = new ArrayList<>();
        // Children are snapshotted first and removed only after the loop, because the recursive
        // calls rename nodes and removing during the walk would break the sibling chain.
        for (Node c = el.getFirstChild(); c != null; c = c.getNextSibling()) children.add(c);
        for (Node c : children) {
            if (c instanceof Element) {
                Element ce = (Element) c;
                if (tag.equals("declare-styleable") && ce.getTagName().equals("attr")
                        && !seenAttrs.add(ce.getAttribute("name"))) {
                    drop.add(c);
                } else if (!clean(ce, macros, layout)) {
                    drop.add(c);
                }
            } else if (c.getNodeType() == Node.TEXT_NODE) {
                String v = expand(c.getNodeValue(), macros, layout);
                // Text that is itself an android reference, such as "?android:attr/foo" with no
                // such attr in the framework, removes its whole element.
                if (unknownAndroidRef(v.trim()) && v.trim().matches("[@?]android:.*")) return false;
                c.setNodeValue(v);
            }
        }
        for (Node n : drop) n.getParentNode().removeChild(n);
        return true;
    }

    static void jar(Path classes, Path jar) throws IOException {
        try (java.util.jar.JarOutputStream j = new java.util.jar.JarOutputStream(Files.newOutputStream(jar));
             Stream<Path> s = Files.walk(classes)) {
            for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                // Entry names are made relative with forward slashes, as jar paths require.
                // Sorting keeps the jar's entry order stable; no manifest is written.
                j.putNextEntry(new java.util.jar.JarEntry(classes.relativize(f).toString().replace('\\', '/')));
                j.write(Files.readAllBytes(f));
                j.closeEntry();
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their parents, so each directory is empty by the
            // time it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
