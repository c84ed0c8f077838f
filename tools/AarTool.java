// Android build steps for the Maven build, as one single-file Java program
// (run with the JDK's source launcher: java AarTool.java <command> ...).
//
//   classes  merge classes.jar + libs/*.jar of the listed AARs into a class folder
//            (jetifying AARs whose classes still reference android.support.*)
//   res      compile the app's res/ plus every AAR's res/ with Debian's aapt (v1)
//            into a resource apk and R.java files, and write Robolectric's
//            com/android/tools/test_config.properties; no R is written for a library
//            package whose R.java the app's sources (--own-r) already hold
//
// Only the JDK is needed; jetifier-processor must be on the class path for "classes"
// when an AAR needs jetifying; aapt + android-framework-res are apt-installed by "res"
// when missing (as root).
import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) throw new IllegalArgumentException("usage: AarTool classes|res --key value ...");
        Map<String, String> o = new HashMap<>();
        for (int i = 1; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        switch (args[0]) {
            case "classes" -> classes(o);
            case "res" -> res(o);
            default -> throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    static String need(Map<String, String> o, String k) {
        String v = o.get(k);
        if (v == null) throw new IllegalArgumentException("missing --" + k);
        return v;
    }

    /** target/aars.txt as written by dependency:build-classpath (path-separator separated). */
    static List<Path> readAarList(String file) throws IOException {
        String s = Files.readString(Path.of(file)).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(Pattern.quote(File.pathSeparator))).map(String::trim)
                .filter(x -> !x.isEmpty()).map(Path::of).collect(Collectors.toList());
    }

    static Map<String, byte[]> readZip(Path zip, java.util.function.Predicate<String> want) throws IOException {
        Map<String, byte[]> m = new LinkedHashMap<>();
        try (ZipFile z = new ZipFile(zip.toFile())) {
            for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                ZipEntry ze = e.nextElement();
                if (!ze.isDirectory() && want.test(ze.getName()))
                    try (InputStream in = z.getInputStream(ze)) { m.put(ze.getName(), in.readAllBytes()); }
            }
        }
        return m;
    }

    static void forEachEntry(byte[] jar, EntryVisitor v) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry ze; (ze = zin.getNextEntry()) != null; )
                if (!ze.isDirectory()) v.visit(ze.getName(), zin.readAllBytes());
        }
    }

    interface EntryVisitor { void visit(String name, byte[] data) throws IOException; }

    static boolean isInnerJar(String n) { return n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")); }

    // ------------------------------------------------------------------ classes
    static void classes(Map<String, String> o) throws Exception {
        List<Path> aars = readAarList(need(o, "aars"));
        Path out = Path.of(need(o, "out")), work = Path.of(need(o, "work"));
        Files.createDirectories(out);
        Set<String> written = new HashSet<>();
        Map<String, LinkedHashSet<String>> services = new TreeMap<>();
        int classes = 0, jetified = 0;
        for (Path aar : aars) {
            Map<String, byte[]> jars = readZip(aar, AarTool::isInnerJar);
            if (!foreignSupportRefs(jars).isEmpty()) {
                Path j = work.resolve("jetified").resolve(aar.getFileName());
                jetify(aar, j);
                jars = readZip(j, AarTool::isInnerJar);
                jetified++;
                System.out.println("[aar] jetified " + aar.getFileName());
            }
            for (byte[] jar : jars.values()) {
                int[] count = {0};
                forEachEntry(jar, (n, d) -> {
                    String u = n.toUpperCase(Locale.ROOT);
                    if (u.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                            || (u.startsWith("META-INF/") && (u.endsWith(".SF") || u.endsWith(".RSA") || u.endsWith(".DSA") || u.endsWith(".EC"))))
                        return;
                    if (n.startsWith("META-INF/services/")) {
                        services.computeIfAbsent(n, k -> new LinkedHashSet<>())
                                .addAll(new String(d, StandardCharsets.UTF_8).lines().map(String::trim)
                                        .filter(l -> !l.isEmpty() && !l.startsWith("#")).toList());
                        return;
                    }
                    Path f = out.resolve(n);
                    if (!written.add(n)) {
                        if (!Arrays.equals(Files.readAllBytes(f), d))
                            System.out.println("[aar] WARNING duplicate entry kept from an earlier AAR: " + n + " (" + aar.getFileName() + ")");
                        return;
                    }
                    Files.createDirectories(f.getParent());
                    Files.write(f, d);
                    if (n.endsWith(".class")) count[0]++;
                });
                classes += count[0];
            }
        }
        for (Map.Entry<String, LinkedHashSet<String>> e : services.entrySet()) {
            Path f = out.resolve(e.getKey());
            Files.createDirectories(f.getParent());
            Files.writeString(f, String.join("\n", e.getValue()) + "\n");
        }
        System.out.printf("[aar] merged %d classes from %d AARs into %s (%d jetified)%n", classes, aars.size(), out, jetified);
    }

    /** android.support.* classes that the jars reference but do not define themselves
     *  (androidx.core, for one, defines android.support.v4.* AIDL classes of its own). */
    static Set<String> foreignSupportRefs(Map<String, byte[]> jars) throws IOException {
        Set<String> defined = new HashSet<>(), referenced = new TreeSet<>();
        for (byte[] jar : jars.values())
            forEachEntry(jar, (n, d) -> {
                if (!n.endsWith(".class")) return;
                defined.add(n.substring(0, n.length() - 6));
                for (String c : classNames(d)) if (c.startsWith("android/support/")) referenced.add(c);
            });
        referenced.removeAll(defined);
        return referenced;
    }

    /** Jetifier (com.android.tools.build.jetifier:jetifier-processor), called by reflection so
     *  that the "res" command runs without it on the class path. */
    static void jetify(Path in, Path out) throws Exception {
        Files.createDirectories(out.getParent());
        Files.deleteIfExists(out);
        Class<?> parserClass, configClass, processorClass, mappingClass;
        try {
            parserClass = Class.forName("com.android.tools.build.jetifier.core.config.ConfigParser");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(in + " uses android.support.*: put com.android.tools.build.jetifier:jetifier-processor on the class path", e);
        }
        configClass = Class.forName("com.android.tools.build.jetifier.core.config.Config");
        processorClass = Class.forName("com.android.tools.build.jetifier.processor.Processor");
        mappingClass = Class.forName("com.android.tools.build.jetifier.processor.FileMapping");
        Object parser = parserClass.getField("INSTANCE").get(null);
        Object config = parserClass.getMethod("loadDefaultConfig").invoke(parser);
        Object companion = processorClass.getField("Companion").get(null);
        Method create = companion.getClass().getMethod("createProcessor3", configClass, boolean.class, boolean.class,
                boolean.class, boolean.class, boolean.class, String.class);
        // reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Object processor = create.invoke(companion, config, false, false, true, false, true, null);
        Object mapping = mappingClass.getConstructor(File.class, File.class).newInstance(in.toFile(), out.toFile());
        processorClass.getMethod("transform2", Set.class, boolean.class, boolean.class)
                .invoke(processor, Set.of(mapping), true, false);
        if (!Files.exists(out)) throw new IllegalStateException("jetifier wrote nothing for " + in);
    }

    // ------------------------------------------------------------------ res
    static final Pattern R_CLASS = Pattern.compile("(.+)/R\\$(?:anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable|transition|xml)");

    /** The CONSTANT_Class names in a class file's constant pool. */
    static List<String> classNames(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        if (in.readInt() != 0xCAFEBABE) return List.of();
        in.readUnsignedShort(); in.readUnsignedShort();
        int n = in.readUnsignedShort();
        String[] utf8 = new String[n];
        int[] classIdx = new int[n];
        int classes = 0;
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            switch (tag) {
                case 1 -> utf8[i] = in.readUTF();
                case 7 -> classIdx[classes++] = in.readUnsignedShort();
                case 8, 16, 19, 20 -> in.readUnsignedShort();
                case 15 -> { in.readUnsignedByte(); in.readUnsignedShort(); }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> in.readInt();
                case 5, 6 -> { in.readLong(); i++; }
                default -> throw new IOException("bad constant pool tag " + tag);
            }
        }
        List<String> out = new ArrayList<>(classes);
        for (int k = 0; k < classes; k++) if (utf8[classIdx[k]] != null) out.add(utf8[classIdx[k]]);
        return out;
    }

    static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

    static void res(Map<String, String> o) throws Exception {
        List<Path> aars = readAarList(need(o, "aars"));
        Path manifest = Path.of(need(o, "manifest")), appRes = Path.of(need(o, "res"));
        Path work = Path.of(need(o, "work")), gen = Path.of(need(o, "gen")), apk = Path.of(need(o, "apk"));
        Path framework = Path.of(o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        String aapt = ensureAapt(framework);
        if (o.containsKey("drop-qualifiers-above")) ResFilter.maxApi = Integer.parseInt(o.get("drop-qualifiers-above"));

        deleteTree(work.resolve("aar-res"));
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());

        String appPackage = packageOf(Files.readString(manifest));
        List<String> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) resDirs.add(appRes.toString());
        LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
        int n = 0;
        for (Path aar : aars) {
            n++;
            Map<String, byte[]> entries = readZip(aar, e -> e.startsWith("res/") || isInnerJar(e));
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = work.resolve("aar-res").resolve(String.format("%03d-%s", n, name));
            boolean hasRes = false;
            ResFilter filter = new ResFilter(aar.getFileName().toString(), entries);
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                if (!e.getKey().startsWith("res/")) continue;
                byte[] data = e.getValue();
                if (e.getKey().endsWith(".xml")) {
                    data = filter.apply(e.getKey(), data);
                    if (data == null) continue;
                }
                Path f = dir.resolve(e.getKey());
                Files.createDirectories(f.getParent());
                Files.write(f, data);
                hasRes = true;
            }
            if (hasRes) resDirs.add(dir.resolve("res").toString());
            // an R class for each package whose R the library bytecode reads
            for (Map.Entry<String, byte[]> e : entries.entrySet())
                if (isInnerJar(e.getKey()))
                    forEachEntry(e.getValue(), (en, d) -> {
                        if (!en.endsWith(".class")) return;
                        for (String cls : classNames(d)) {
                            Matcher rm = R_CLASS.matcher(cls);
                            if (!rm.matches()) continue;
                            String p = rm.group(1).replace('/', '.');
                            if (!p.equals("android") && !p.equals(appPackage)
                                    && !(o.containsKey("own-r") && Files.exists(Path.of(o.get("own-r"), rm.group(1), "R.java"))))
                                extraPackages.add(p);
                        }
                    });
        }

        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString()));
        if (o.containsKey("android-jar")) {
            cmd.add("-I");
            cmd.add(frameworkIdExtension(aapt, framework, Path.of(o.get("android-jar")), work).toString());
        }
        cmd.addAll(List.of("-I", framework.toString()));
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (o.containsKey("assets") && Files.isDirectory(Path.of(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        Files.writeString(work.resolve("res-rewrites.txt"), String.join("\n", ResFilter.log) + "\n");
        System.out.printf("[aapt] %d res dirs (app + %d of %d AARs), R for %s + %d library packages%n",
                resDirs.size(), resDirs.size() - 1, aars.size(), appPackage, extraPackages.size());
        System.out.println("[aapt] library res rewrites (see " + work.resolve("res-rewrites.txt") + "): " + ResFilter.counts);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(work.resolve("aapt-output.txt"), log);
        // the second "android" package (see frameworkIdExtension) makes aapt warn about entry counts
        log = log.lines().filter(l -> !l.contains("ResourceType W")).collect(Collectors.joining("\n"));
        if (rc == 0 && !log.isBlank()) System.out.println(log);
        if (rc != 0) {
            System.out.println(log.lines().limit(60).collect(Collectors.joining("\n")));
            throw new IllegalStateException("aapt failed (exit " + rc + "); full output in " + work.resolve("aapt-output.txt"));
        }

        slimRClasses(gen, appPackage, extraPackages);

        if (o.containsKey("test-config")) {
            Path tc = Path.of(o.get("test-config"));
            Files.createDirectories(tc.getParent());
            Properties props = new Properties();
            props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
            props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
            props.setProperty("android_custom_package", appPackage);
            try (Writer w = Files.newBufferedWriter(tc)) { props.store(w, "written by tools/AarTool.java res"); }
        }
    }

    /** framework-res.apk is API 29; AARs reference framework resources added later
     *  (android:lStar, API 31, in androidx.core's ColorStateListItem styleable;
     *  @android:color/system_neutral1_600 in material's res/color-v31). This builds a second,
     *  ID-only "android" package (aapt -x) declaring every public attr, color, dimen, integer
     *  and bool of the android-all jar (android.R, API 35) that framework-res lacks, under its
     *  real ID, with placeholder values, so R.styleable arrays and references get the IDs
     *  they would get against android-35. It goes before framework-res on aapt's command
     *  line (aapt sizes each type by the first package). Nothing of it is packaged: at test
     *  time Robolectric uses android-all's own framework resources. */
    static Path frameworkIdExtension(String aapt, Path framework, Path androidJar, Path work) throws Exception {
        // type name -> resource names framework-res already has (public or not)
        Map<String, Set<String>> known = new HashMap<>();
        Process dump = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]{8} android:([a-z]+)/([^:]+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(dump.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) known.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(m.group(2));
            }
        }
        if (dump.waitFor() != 0 || known.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework + " failed");
        // placeholder values: only the IDs matter, values come from android-all at test time
        Map<String, String> types = new LinkedHashMap<>();
        types.put("attr", "<attr name=\"%s\"/>");
        types.put("color", "<color name=\"%s\">#00000000</color>");
        types.put("dimen", "<dimen name=\"%s\">0dp</dimen>");
        types.put("integer", "<integer name=\"%s\">0</integer>");
        types.put("bool", "<bool name=\"%s\">false</bool>");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Map<String, Integer> added = new TreeMap<>();
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{androidJar.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
            for (Map.Entry<String, String> t : types.entrySet()) {
                Class<?> rc = Class.forName("android.R$" + t.getKey(), true, cl);
                Set<String> have = known.getOrDefault(t.getKey(), Set.of());
                Integer typeId = null;
                for (java.lang.reflect.Field f : rc.getFields()) if (have.contains(f.getName())) { typeId = f.getInt(null) >>> 16; break; }
                for (java.lang.reflect.Field f : rc.getFields()) {
                    // names framework-res has are skipped, and so are IDs outside the type's
                    // usual range (flagged/staged resources such as 0x01b7....)
                    if (f.getType() != int.class || have.contains(f.getName()) || typeId == null || (f.getInt(null) >>> 16) != typeId) continue;
                    xml.append("  ").append(String.format(t.getValue(), f.getName())).append('\n');
                    xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), f.getName(), f.getInt(null)));
                    added.merge(t.getKey(), 1, Integer::sum);
                }
            }
        }
        xml.append("</resources>\n");
        Path dir = work.resolve("framework-ext"), apk = work.resolve("framework-ext.apk");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), xml.toString());
        Process p = new ProcessBuilder(aapt, "package", "-x", "-f", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("aapt -x (framework id extension) failed:\n" + log);
        System.out.printf("[aapt] framework id extension: public resources of %s missing from %s: %s%n", androidJar.getFileName(), framework.getFileName(), added);
        return apk;
    }

    /** Library bytecode reads its own R class (androidx.appcompat.R$styleable.ActionBar, ...).
     *  aapt --extra-packages would write a full 2.7 MB copy of R.java per package; instead the
     *  app's R is kept (comments stripped, inner classes made non-final) and each library's
     *  R inner class extends it: the JVM resolves the static field through the superclass,
     *  so the values are the same and only one R is compiled. */
    static void slimRClasses(Path gen, String appPackage, Collection<String> libraryPackages) throws IOException {
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR);
        r = r.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("(?m)^\\s*\\n", "");
        r = r.replaceAll("(?m)^    public static final class (\\w+) \\{", "    public static class $1 {");
        Files.writeString(appR, r);
        List<String> inner = new ArrayList<>();
        Matcher m = Pattern.compile("(?m)^    public static class (\\w+) \\{").matcher(r);
        while (m.find()) inner.add(m.group(1));
        for (String pkg : libraryPackages) {
            StringBuilder b = new StringBuilder("// Generated by tools/AarTool.java: the IDs of " + appPackage + ".R\n");
            b.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
            for (String c : inner) b.append("    public static final class ").append(c).append(" extends ")
                    .append(appPackage).append(".R.").append(c).append(" {}\n");
            b.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b.toString());
        }
    }

    static String packageOf(String manifestXml) {
        Matcher m = PACKAGE.matcher(manifestXml);
        return m.find() ? m.group(1) : null;
    }

    /** Finds aapt; installs Debian's aapt + android-framework-res when missing and we are root. */
    static String ensureAapt(Path framework) throws Exception {
        if (onPath("aapt") && Files.exists(framework)) return "aapt";
        if (!onPath("apt-get") || !"root".equals(System.getProperty("user.name")))
            throw new IllegalStateException("needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res");
        System.out.println("[aapt] installing aapt android-framework-res with apt-get");
        if (run("apt-get", "install", "-y", "-q", "aapt", "android-framework-res") != 0) {
            run("apt-get", "update", "-q");
            if (run("apt-get", "install", "-y", "-q", "aapt", "android-framework-res") != 0)
                throw new IllegalStateException("apt-get install aapt android-framework-res failed");
        }
        return "aapt";
    }

    static boolean onPath(String exe) {
        for (String d : System.getenv().getOrDefault("PATH", "/usr/bin:/bin").split(File.pathSeparator))
            if (Files.isExecutable(Path.of(d, exe))) return true;
        return false;
    }

    static int run(String... cmd) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).inheritIO();
        pb.environment().put("DEBIAN_FRONTEND", "noninteractive");
        return pb.start().waitFor();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }

    /** Rewrites of library resources that Debian's aapt (v1) cannot read as they are. Each
     *  one gives the resource table aapt2 (the Android Gradle plugin's compiler) would build
     *  from the same input; only the spelling changes (rule 5, off by default, drops files):
     *   1 id-tag      <id name="x"/>  ->  <item type="id" name="x"/>
     *   2 macro       <macro name="m">v</macro> definitions removed, @macro/m replaced by v
     *                 (aapt2 substitutes macros at compile time too)
     *   3 attr-format <attr name="android:x" format="..."/> in a declare-styleable loses the
     *                 format (a framework attribute cannot be redefined; aapt2 ignores it)
     *   4 id-ref      @id/x -> @+id/x outside res/values (aapt v1 rejects a reference to an id
     *                 declared further down the same file; aapt2 collects ids first)
     *   5 api>N       off by default (--drop-qualifiers-above N): drops res/<type>-vNN/ files
     *                 with NN > N, for a library whose newer-API resources use framework
     *                 symbols the ID extension cannot stand in for (enum/flag values of new
     *                 attrs, new styles); the lower-API variants remain
     *   6 fraction    <dimen name="x">30%</dimen> -> <item name="x" type="dimen"
     *                 format="fraction">30%</item> (the same fraction value)
     *  apply() returns the bytes (the same array when unchanged), or null to drop the file. */
    static class ResFilter {
        static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
        static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
        static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
                "(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")|(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
        static final Pattern ID_REF = Pattern.compile("\"@id/");
        static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|/)");
        static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
        static int maxApi = Integer.MAX_VALUE; // rule 5 is off unless --drop-qualifiers-above N
        static final Map<String, Integer> counts = new TreeMap<>();
        static final List<String> log = new ArrayList<>();

        final String aar;
        final Map<String, String> macros = new HashMap<>();

        ResFilter(String aar, Map<String, byte[]> entries) {
            this.aar = aar;
            for (Map.Entry<String, byte[]> e : entries.entrySet())
                if (e.getKey().startsWith("res/values") && e.getKey().endsWith(".xml")) {
                    Matcher m = MACRO.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
                    while (m.find()) macros.put(m.group(1), m.group(2).trim());
                }
        }

        void note(String rule, String path) {
            counts.merge(rule, 1, Integer::sum);
            log.add(rule + " " + aar + "!/" + path);
        }

        String rewrite(String rule, String path, String s, Pattern p, java.util.function.Function<MatchResult, String> r) {
            Matcher m = p.matcher(s);
            if (!m.find()) return s;
            note(rule, path);
            return m.replaceAll(r);
        }

        byte[] apply(String path, byte[] data) {
            Matcher q = API_QUALIFIER.matcher(path);
            if (q.find() && Integer.parseInt(q.group(1)) > maxApi) { note("api>" + maxApi, path); return null; }
            String in = new String(data, StandardCharsets.UTF_8), s = in;
            s = rewrite("id-tag", path, s, ID_TAG, r -> "<item type=\"id\" name=\"$1\"/>");
            if (path.startsWith("res/values")) s = rewrite("macro", path, s, MACRO, r -> "");
            for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++)
                s = rewrite("macro", path, s, MACRO_REF, r -> {
                    String v = macros.get(r.group(1));
                    if (v == null) throw new IllegalStateException("undefined " + r.group() + " in " + aar + "!/" + path);
                    return Matcher.quoteReplacement(v);
                });
            s = rewrite("attr-format", path, s, ANDROID_ATTR_FORMAT, r -> r.group(1) != null ? "$1$2" : "$3");
            if (!path.startsWith("res/values")) s = rewrite("id-ref", path, s, ID_REF, r -> "\"@+id/");
            s = rewrite("fraction", path, s, FRACTION_DIMEN, r -> "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            return s.equals(in) ? data : s.getBytes(StandardCharsets.UTF_8);
        }
    }
}
