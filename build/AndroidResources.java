/*
 * Turns a set of AAR archives and the app's res/ into one aapt2-linked resource package, generated
 * library R sources and a Robolectric config, in a single top-down pass through main. Shared state
 * lives in static fields: the parsed options, the public framework symbols taken from an aapt2
 * dump, the macro table and the dotted-name map, which the rewriting helpers use while units
 * compile in parallel. Order matters: macros and framework symbols must be gathered before any res
 * copy, and stable ids are written only after fixValues has filled the dotted map. An input
 * fingerprint lets a rerun skip all but the test config.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Android resource step for a Maven-only build (no Gradle, no SDK), run with `java AndroidResources.java key=value...`
 * (JDK 11+ single-file source launch) from exec-maven-plugin in generate-sources. Uses Debian's aapt2 (2.19).
 *
 * 1. unpacks every *.aar of dir `aars` (filled by dependency:copy-dependencies) into out/aar/NAME and its classes.jar
 *    and libs/*.jar into `classes` (= target/classes, so kotlinc, javac, kapt and surefire all see them);
 * 2. copies res/ of the app and of every AAR to out/res/NAME, rewriting what aapt2 2.19 + the API-29 framework-res
 *    cannot take (<macro>, API>29 framework symbols), and compiles each to out/flat/NAME.zip (aapt2 compile);
 * 3. links them (aapt2 link, libraries as overlays, app last) with --stable-ids made from the app's own R.java files
 *    (found under `rsrc`) into out/resources.ap_ + out/R.txt, and checks that every given id came out exactly;
 * 4. writes R.java for every library package (from the AAR's R.txt, values from out/R.txt) to `gen`;
 * 5. writes com/android/tools/test_config.properties (read by Robolectric) to `testClasses`.
 */
public class AndroidResources {
  /**
   * Namespace of android:name, which key() reads to tell manifest elements apart.
   */
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";
  static final int MAX_API = 29; // framework-res.apk of Debian's android-framework-res is API 29

  /**
   * One entry per key=value argument, split at the first '=' so a value may itself contain '='; a
   * repeated key keeps its last value.
   */
  static Map<String, String> opt = new HashMap<>();
  static Path out;
  static String aapt2;
  static Set<String> fwPublic = new HashSet<>(); // "attr/theme", "style/Theme.Material", ... public in framework-res
  /**
   * Macro name to trimmed body, across all res trees; a later tree's macro of the same name
   * overwrites an earlier one.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Concurrent because fixValues fills it from the parallel compile stream; step 3 reads it to
   * write stable ids.
   */
  static Map<String, String> dotted = new ConcurrentHashMap<>(); // R field name -> declared name with dots ("Theme_Proto" -> "Theme.Proto")
  /**
   * Incremented on every failed lookup in known(), from any thread, so a symbol that appears N
   * times counts N times.
   */
  static AtomicInteger neutralized = new AtomicInteger();

  public static void main(String[] args) throws Exception {
    // Each argument must contain '='; one without it makes substring throw.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    // Made absolute so the paths passed to aapt2 and stored in the properties file do not depend
    // on the working directory.
    out = Paths.get(opt.get("out")).toAbsolutePath();
    aapt2 = opt.getOrDefault("aapt2", "aapt2");
    String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    Path manifest = Paths.get(opt.get("manifest")).toAbsolutePath();
    Path appRes = Paths.get(opt.get("res")).toAbsolutePath();
    Path classes = Paths.get(opt.get("classes")).toAbsolutePath();
    Path gen = Paths.get(opt.get("gen")).toAbsolutePath();
    Files.createDirectories(out);
    long t0 = System.currentTimeMillis();

    // 1. unpack AARs
    List<Path> aarDirs = new ArrayList<>();
    Path aars = Paths.get(opt.get("aars"));
    if (Files.isDirectory(aars)) {
      try (Stream<Path> s = Files.list(aars)) {
        // Sorted, so aarDirs, the fingerprint and the overlay order stay the same from run to run.
        for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
          String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
          Path dir = out.resolve("aar").resolve(name);
          Path stamp = dir.resolve(".unpacked");
          // Unpacks again when the stamp is missing or older than the .aar, or when the marker in
          // classes is gone, because the jar contents must also be present in classes.
          if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0
              || !Files.exists(classes.resolve(".aar-" + name))) {
            // Cleared first so entries that a newer .aar no longer has do not linger.
            deleteTree(dir);
            unzip(aar, dir);
            Path cj = dir.resolve("classes.jar");
            // Extracted straight into classes; a same-named class from an AAR later in sorted
            // order overwrites an earlier one.
            if (Files.exists(cj)) unzip(cj, classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> l = Files.list(libs)) {
              for (Path j : l.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes);
            }
            // Every jar carries a manifest at this path; it is removed so none of them remains in
            // classes.
            Files.deleteIfExists(classes.resolve("META-INF/MANIFEST.MF"));
            Files.createDirectories(classes);
            Files.write(classes.resolve(".aar-" + name), new byte[0]);
            // Stamp is written last, so an unpack cut short is redone on the next run.
            Files.write(stamp, new byte[0]);
          }
          aarDirs.add(dir);
        }
      }
    }

    // inputs unchanged since the last run (and outputs there)? then only (re)write test_config.properties
    Path apk = out.resolve("resources.ap_");
    // Keeps the source manifest, since manifest is reassigned to the merged file in step 2.
    Path appManifest = manifest;
    // Covers the arguments, each AAR's stamp, app res, app manifest, assets, this source file (the
    // launcher's source-file property, or the default name) and, under rsrc, only the R.java
    // files.
    String fingerprint = fingerprint(args, aarDirs, appRes, appManifest,
        opt.containsKey("assets") ? Paths.get(opt.get("assets")) : null,
        Paths.get(System.getProperty("jdk.launcher.sourcefile", "AndroidResources.java")).toAbsolutePath(),
        opt.containsKey("rsrc") ? Paths.get(opt.get("rsrc")) : null);
    Path fpFile = out.resolve("inputs.fingerprint");
    // Skips work only when the apk, the gen dir and a matching fingerprint all exist; the test
    // config is still rewritten from the merged manifest of the earlier run.
    if (Files.exists(apk) && Files.isDirectory(gen) && Files.exists(fpFile) && read(fpFile).equals(fingerprint)) {
      writeTestConfig(out.resolve("AndroidManifest.xml"), apk);
      System.out.println("[android] resources up to date (" + (System.currentTimeMillis() - t0) + " ms)");
      return;
    }
    // Removed before work starts, so a failure midway leaves no fingerprint and the next run does
    // a full pass.
    Files.deleteIfExists(fpFile);

    // 2. framework symbols (aapt2 dump takes ~1 s: runs while the manifests are merged), then copy + rewrite + compile res dirs
    CompletableFuture<String> fwDump = CompletableFuture.supplyAsync(() -> run(List.of(aapt2, "dump", "resources", "--no-values", framework), true));
    // From here manifest names the merged file, which link and the test config use.
    manifest = mergeManifests(appManifest, aarDirs, out.resolve("AndroidManifest.xml"));
    Path resOut = out.resolve("res"), flat = out.resolve("flat");
    // Old outputs are wiped so resources deleted from a source tree are not compiled again.
    deleteTree(resOut);
    deleteTree(flat);
    Files.createDirectories(flat);
    List<Path> assetDirs = new ArrayList<>();
    // Insertion order: app first, then AARs in sorted order; reversed for overlays below.
    Map<String, Path> srcRes = new LinkedHashMap<>();
    if (Files.isDirectory(appRes)) srcRes.put("app", appRes);
    for (Path d : aarDirs) {
      if (Files.isDirectory(d.resolve("res"))) srcRes.put(d.getFileName().toString(), d.resolve("res"));
      if (Files.isDirectory(d.resolve("assets"))) assetDirs.add(d.resolve("assets"));
    }
    Path appAssets = opt.containsKey("assets") ? Paths.get(opt.get("assets")).toAbsolutePath() : null;
    if (appAssets != null && Files.isDirectory(appAssets)) assetDirs.add(0, appAssets); // aapt2: the first -A wins
    // Must run before any copyRes, because fixRefs substitutes @macro/ references while copying.
    for (Path r : srcRes.values()) collectMacros(r);
    // Collects type/name of every public resource in package 0x01, for example "attr/theme".
    Matcher fm = Pattern.compile("resource 0x01[0-9a-f]{6} (\\S+) PUBLIC").matcher(fwDump.join());
    while (fm.find()) fwPublic.add(fm.group(1));
    // Runs only after fwPublic is filled; earlier, known() would reject every android: attribute.
    write(manifest, fixXml(read(manifest))); // API>29 attributes of library manifests
    List<String> units = new ArrayList<>(srcRes.keySet());
    Collections.reverse(units); // overlays: the last -R wins -> AARs (reverse alphabetical), then the app
    // Units are independent; the shared state they touch is the concurrent dotted map and the
    // atomic counter, while macros and fwPublic are only read.
    units.parallelStream().forEach(n -> {
      copyRes(srcRes.get(n), resOut.resolve(n));
      // Each unit becomes one zip of compiled files, named after its unit.
      run(List.of(aapt2, "compile", "--dir", resOut.resolve(n).toString(), "-o", flat.resolve(n + ".zip").toString()), false);
    });

    // 3. given app R classes -> --stable-ids, link, check
    Map<String, Integer> given = new TreeMap<>(); // "type/Name_with_underscores" -> id
    // Packages that ship their own R.java; step 4 writes no R class for them.
    Set<String> givenPackages = new HashSet<>();
    // Without rsrc, given stays empty and the stable-ids file is written empty.
    if (opt.containsKey("rsrc")) readGivenR(Paths.get(opt.get("rsrc")), given, givenPackages);
    Map<Integer, String> byId = new HashMap<>();
    Map<String, String> typeOfId = new TreeMap<>();
    StringBuilder stable = new StringBuilder();
    String appPkg = manifestPackage(manifest);
    for (Map.Entry<String, Integer> e : given.entrySet()) { // aapt2 2.19 does not check these (2 types, 1 type id -> corrupt apk)
      // Splits "type/Field" at the first slash.
      String key = e.getKey(), type = key.substring(0, key.indexOf('/')), field = key.substring(type.length() + 1);
      // The type id is the upper 16 bits: 0x7f040001 >>> 16 gives "0x7f04"; putIfAbsent keeps the
      // first type seen for it, and byId catches two keys with one id.
      String prev = byId.put(e.getValue(), key), prevType = typeOfId.putIfAbsent(String.format("0x%04x", e.getValue() >>> 16), type);
      if (prev != null) throw new IllegalStateException("given R: " + prev + " and " + key + " share id 0x" + Integer.toHexString(e.getValue()));
      // Fails when a type id is claimed by a second type, or when one type shows up under two type
      // ids; for example attr at 0x7f01 and 0x7f02 puts "attr" twice among the values.
      if (prevType != null && !prevType.equals(type) || Collections.frequency(typeOfId.values(), type) > 1)
        throw new IllegalStateException("given R: " + key + "=0x" + Integer.toHexString(e.getValue()) + ": every type needs one type id of its own; so far " + typeOfId);
      // Each line reads "pkg:type/name = 0xid"; a field whose declared name had dots is written
      // back with the dots, so Theme_Proto becomes Theme.Proto.
      stable.append(appPkg).append(':').append(type).append('/').append(dotted.getOrDefault(field, field)).append(" = 0x").append(Integer.toHexString(e.getValue())).append('\n');
    }
    Path stableIds = out.resolve("stable-ids.txt"), rTxt = out.resolve("R.txt");
    write(stableIds, stable.toString());
    // Links against the framework apk given with -I; --auto-add-overlay lets overlays add new
    // resources as well as override existing ones.
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "--manifest", manifest.toString(), "-I", framework,
        "--auto-add-overlay", "--warn-manifest-validation", "--stable-ids", stableIds.toString(), "--output-text-symbols", rTxt.toString()));
    for (Path a : assetDirs) { link.add("-A"); link.add(a.toString()); }
    // units is already reversed, so the app's zip comes last and wins.
    for (String n : units) { link.add("-R"); link.add(flat.resolve(n + ".zip").toString()); }
    run(link, false);
    Map<String, String> symbols = new HashMap<>(); // "int attr foo" / "int[] styleable Foo" -> value
    for (String l : Files.readAllLines(rTxt)) {
      // R.txt lines look like "int attr foo 0x7f010000"; the limit of 4 keeps a styleable value
      // such as "{ 0x7f010000, 0x7f010001 }" whole despite its spaces.
      String[] p = l.split(" ", 4);
      if (p.length == 4) symbols.put(p[0] + " " + p[1] + " " + p[2], p[3]);
    }
    List<String> bad = new ArrayList<>();
    int absent = 0; // named by the given R but defined by no res/ yet: nothing to check
    // Only "int" symbols are looked up; readGivenR never records styleable fields.
    for (Map.Entry<String, Integer> e : given.entrySet()) {
      String v = symbols.get("int " + e.getKey().replace('/', ' '));
      // Given names that no res/ defines have nothing to compare against, so they are counted
      // instead of failing.
      if (v == null) absent++;
      else if (Integer.decode(v).intValue() != e.getValue())
        bad.add(e.getKey() + ": given 0x" + Integer.toHexString(e.getValue()) + ", linked " + v);
    }
    // Any id that differs fails the build, and every mismatch is listed.
    if (!bad.isEmpty()) throw new IllegalStateException("aapt2 did not reproduce " + bad.size() + " of the " + given.size()
        + " ids of the given R.java files (see " + stableIds + "):\n  " + String.join("\n  ", bad));
    System.out.println("[android] " + (given.size() - absent) + " ids of " + givenPackages.size() + " given R package(s) reproduced exactly, "
        + absent + " named but not defined by any res/");

    // 4. library R classes from each AAR's R.txt
    deleteTree(gen);
    Map<String, TreeMap<String, TreeMap<String, String>>> libR = new TreeMap<>(); // pkg -> type -> name -> decl
    int missing = 0;
    for (Path d : aarDirs) {
      Path rtxt = d.resolve("R.txt");
      // AARs with a missing or empty R.txt get no R class.
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
      // Skipped so a package with a given R.java does not get a second R class.
      if (givenPackages.contains(pkg)) continue;
      for (String l : Files.readAllLines(rtxt)) {
        String[] p = l.split(" ", 4);
        if (p.length < 4) continue;
        // Values come from the linked R.txt, so library ids match the final apk's numbering.
        String v = symbols.get(p[0] + " " + p[1] + " " + p[2]);
        // Symbols the link did not produce get 0 or an empty array so the class still compiles;
        // each one is counted in missing.
        if (v == null) { missing++; v = p[0].equals("int") ? "0" : "{ }"; }
        // For example "int attr foo 0x7f010000" becomes "public static int foo = 0x7f010000;".
        String decl = p[0].equals("int") ? "public static int " + p[2] + " = " + v + ";" : "public static int[] " + p[2] + " = " + v + ";";
        // The TreeMaps sort types and names, so the output is deterministic; a name repeated
        // within a type keeps its last line.
        libR.computeIfAbsent(pkg, k -> new TreeMap<>()).computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], decl);
      }
    }
    for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> e : libR.entrySet()) {
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, TreeMap<String, String>> t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String decl : t.getValue().values()) sb.append("    ").append(decl).append('\n');
        sb.append("  }\n");
      }
      // The file path follows the package, with dots turned into directories.
      write(gen.resolve(e.getKey().replace('.', '/') + "/R.java"), sb.append("}\n").toString());
    }

    // 5. Robolectric's build-system config
    writeTestConfig(manifest, apk);
    // Written only after every step has succeeded.
    write(fpFile, fingerprint);
    System.out.println("[android] " + aarDirs.size() + " AARs, " + units.size() + " res dirs, " + libR.size()
        + " library R classes (" + missing + " R.txt symbols absent -> 0), neutralized " + neutralized
        + " API>" + MAX_API + " framework symbols, " + (System.currentTimeMillis() - t0) + " ms");
  }

  /** Minimal manifest merger: library <application> children, <uses-permission> and <meta-data> of same-named
   *  components (androidx.startup's InitializationProvider) are added to the app manifest; tools:node="remove" honoured. */
  static Path mergeManifests(Path appManifest, List<Path> aarDirs, Path merged) throws Exception {
    // Namespace awareness is needed for getLocalName and getAttributeNS; without it, getLocalName
    // returns null.
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(appManifest.toFile());
    Element root = app.getDocumentElement();
    // Used to replace ${applicationId} in library manifests.
    String pkg = root.getAttribute("package");
    Element application = firstChild(root, "application");
    if (application == null) root.appendChild(application = app.createElement("application"));
    // Top-level and <application> children share one map keyed by key(); a library element with a
    // matching key merges into the existing one.
    Map<String, Element> known = new HashMap<>();
    for (Element e : children(root)) known.put(key(e), e);
    for (Element e : children(application)) known.put(key(e), e);
    for (Path d : aarDirs) {
      Path lm = d.resolve("AndroidManifest.xml");
      if (!Files.exists(lm)) continue;
      // The placeholder is replaced as text before parsing.
      String text = read(lm).replace("${applicationId}", pkg);
      Element lroot = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
      List<Element> add = new ArrayList<>();
      // Apart from <application>, only permission elements are taken from a library's top level;
      // uses-sdk and the rest are left out.
      for (Element e : children(lroot)) if (e.getLocalName().matches("uses-permission|permission")) add.add(e);
      Element lapp = firstChild(lroot, "application");
      if (lapp != null) add.addAll(children(lapp));
      for (Element e : add) {
        Element parent = e.getLocalName().matches("uses-permission|permission") ? root : application;
        Element have = known.get(key(e));
        // A new element is copied deep and registered, so the same component in a later AAR merges
        // into this copy.
        if (have == null) { Element n = (Element) app.importNode(e, true); parent.appendChild(n); known.put(key(e), n); continue; }
        // For an existing element, only children whose key it lacks are added, such as a new
        // meta-data under a shared provider; its own attributes stay as they are.
        Map<String, Element> sub = new HashMap<>();
        for (Element c : children(have)) sub.put(key(c), c);
        for (Element c : children(e)) if (!sub.containsKey(key(c))) have.appendChild(app.importNode(c, true));
      }
    }
    // Runs after all merging, so an app element marked tools:node="remove" first absorbs the
    // library entries with its key and is then dropped with them.
    dropToolsNodes(root);
    writeXml(app, merged);
    return merged;
  }

  /**
   * For example "provider|androidx.startup.InitializationProvider"; an element without
   * android:name gets an empty name, so all of its kind share one key.
   */
  static String key(Element e) { return e.getLocalName() + "|" + e.getAttributeNS(ANDROID_NS, "name"); }

  /**
   * Returns a snapshot of the Element children only, so callers may add or remove nodes while they
   * iterate.
   */
  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
    return l;
  }

  static Element firstChild(Element e, String name) {
    for (Element c : children(e)) if (name.equals(c.getLocalName())) return c;
    return null;
  }

  /**
   * Recurses only into kept children; attributes are removed from the last index down because each
   * removal shifts the indices of those after it.
   */
  static void dropToolsNodes(Element e) {
    String tools = "http://schemas.android.com/tools";
    for (Element c : children(e)) {
      if ("remove".equals(c.getAttributeNS(tools, "node"))) { e.removeChild(c); continue; }
      dropToolsNodes(c);
    }
    NamedNodeMap a = e.getAttributes();
    for (int i = a.getLength() - 1; i >= 0; i--) {
      Node n = a.item(i);
      if (tools.equals(n.getNamespaceURI()) || (n.getNodeName().equals("xmlns:tools"))) e.removeAttributeNode((Attr) n);
    }
  }

  static void writeTestConfig(Path manifest, Path apk) throws IOException {
    // Does nothing unless testClasses was given.
    if (!opt.containsKey("testClasses")) return;
    Properties p = new Properties();
    p.setProperty("android_merged_manifest", manifest.toString());
    p.setProperty("android_resource_apk", apk.toString());
    p.setProperty("android_custom_package", manifestPackage(manifest));
    Path f = Paths.get(opt.get("testClasses")).resolve("com/android/tools/test_config.properties");
    Files.createDirectories(f.getParent());
    try (OutputStream os = Files.newOutputStream(f)) { p.store(os, null); }
  }

  /** names, sizes and mtimes of everything the resource step reads (+ this tool's own arguments) */
  static String fingerprint(String[] args, List<Path> aarDirs, Path... roots) throws IOException {
    // Arguments are included, so any option change forces a full run.
    StringBuilder sb = new StringBuilder(String.join("\n", args)).append('\n');
    // The stamp's mtime stands in for the AAR's contents, since it changes only when the AAR is
    // unpacked again.
    for (Path d : aarDirs) sb.append(d).append(' ').append(Files.getLastModifiedTime(d.resolve(".unpacked"))).append('\n');
    for (Path r : roots) {
      if (r == null || !Files.exists(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        boolean sources = r.toString().equals(opt.get("rsrc")); // of the source tree only the given R.java files count
        // Sorted so the same files always give the same text.
        for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
          if (!sources || f.getFileName().toString().equals("R.java"))
            sb.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f)).append('\n');
      }
    }
    return sb.toString();
  }

  // ---------- resource rewriting (aapt2 2.19 + API-29 framework-res) ----------

  static void collectMacros(Path res) throws IOException {
    // Matches only a macro whose single attribute is name and whose body has no nested tags.
    Pattern p = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    try (Stream<Path> s = Files.walk(res)) {
      // Only XML files directly inside values* folders are searched.
      for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
        Matcher m = p.matcher(read(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  /**
   * Runs inside the parallel stream, so an IOException is rethrown unchecked.
   */
  static void copyRes(Path src, Path dst) {
    try (Stream<Path> dirs = Files.list(src)) {
      Files.createDirectories(dst);
      for (Path dir : dirs.filter(Files::isDirectory).collect(Collectors.toList())) {
        String dn = dir.getFileName().toString();
        // -v30+ dirs stay (their resources keep names/ids) but become -v10NN: never selected at run time, like an API-29 build
        Matcher v = Pattern.compile("-v(\\d+)$").matcher(dn);
        // For example values-v31 becomes values-v1031; -v29 and below are left as they are.
        if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) dn = dn.substring(0, v.start()) + "-v" + (1000 + Integer.parseInt(v.group(1)));
        try (Stream<Path> fs = Files.list(dir)) {
          for (Path f : fs.collect(Collectors.toList())) {
            Path t = dst.resolve(dn).resolve(f.getFileName().toString());
            Files.createDirectories(t.getParent());
            // Non-XML files and XML under raw are copied byte for byte; values XML goes through
            // fixValues and any other XML through fixXml.
            if (!f.toString().endsWith(".xml") || dn.startsWith("raw")) Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            else write(t, dn.startsWith("values") ? fixValues(read(f)) : fixXml(read(f)));
          }
        }
      }
    } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  static String fixValues(String s) {
    s = s.replaceAll("\\s*<macro\\s+name=\"[^\"]+\"\\s*>[^<]*</macro>", ""); // aapt2 2.19 predates <macro>
    // <declare-styleable><attr name="android:X"/> with X unknown to framework-res -> local attr android_X (keeps R.styleable.Foo_android_X)
    s = replaceAll(s, "<attr\\s+[^>]*?name=\"android:(\\w+)\"[^>]*?(/?)>", m -> known("attr/" + m.group(1)) ? m.group(0)
        : "<attr name=\"android_" + m.group(1) + "\" format=\"" + ANY_FORMAT + "\"" + m.group(2) + ">");
    // Removes style items that set an android: attribute missing from the framework, both
    // self-closing and with a text body.
    s = replaceAll(s, "\\s*<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>[^<]*</item>)", m -> known("attr/" + m.group(1)) ? m.group(0) : "");
    // Records every name containing a dot, whatever the element, so "Theme.Proto" is stored under
    // "Theme_Proto".
    Matcher d = Pattern.compile("name=\"([^\"]*\\.[^\"]*)\"").matcher(s);
    while (d.find()) dotted.put(d.group(1).replace('.', '_'), d.group(1));
    return fixRefs(s);
  }

  static String fixXml(String s) { // layouts, drawables, colors, ..., the merged manifest
    // Removes any android:X attribute, value included, whose attr is not public in the framework,
    // then rewrites references.
    return fixRefs(replaceAll(s, "\\s+android:(\\w+)=\"[^\"]*\"", m -> known("attr/" + m.group(1)) ? m.group(0) : ""));
  }

  /** @macro/x -> its value; references to framework resources that API 29 lacks (@android:color/system_*) -> @null */
  static String fixRefs(String s) {
    // Up to three passes, so macros that refer to other macros resolve three levels deep; an
    // unknown macro is left unchanged.
    for (int i = 0; i < 3 && s.contains("@macro/"); i++) s = replaceAll(s, "@macro/([\\w.]+)", m -> macros.getOrDefault(m.group(1), m.group(0)));
    // Handles both @android:type/name and ?android:name; with no type part the type is attr, so
    // ?android:colorAccent is checked as attr/colorAccent.
    return replaceAll(s, "[@?]android:(?:(\\w+)/)?([\\w.]+)", m -> known((m.group(1) == null ? "attr" : m.group(1)) + "/" + m.group(2)) ? m.group(0) : "@null");
  }

  /**
   * Called from parallel threads; fwPublic is only read here, and every miss is counted.
   */
  static boolean known(String fwSymbol) {
    if (fwPublic.contains(fwSymbol)) return true;
    neutralized.incrementAndGet();
    return false;
  }

  static void writeXml(Document d, Path p) throws Exception {
    Files.createDirectories(p.getParent());
    // The default transformer writes the DOM out as it is; only the encoding is set.
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    try (OutputStream os = Files.newOutputStream(p)) { t.transform(new DOMSource(d), new StreamResult(os)); }
  }

  // ---------- given R.java files ----------

  static void readGivenR(Path root, Map<String, Integer> given, Set<String> pkgs) throws IOException {
    // Fields are assigned to the nearest class header before them: each header's text runs to the
    // next header.
    Pattern cls = Pattern.compile("(?:public\\s+)?(?:static\\s+)?(?:final\\s+)?class\\s+(\\w+)\\s*\\{");
    // Only int fields match, so int[] styleable arrays are never picked up; values may be decimal
    // or hex.
    Pattern fld = Pattern.compile("public\\s+static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;", Pattern.UNICODE_CHARACTER_CLASS);
    try (Stream<Path> s = Files.walk(root)) {
      for (Path f : s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
        String src = read(f);
        Matcher pm = Pattern.compile("package\\s+([\\w.]+)\\s*;").matcher(src);
        if (pm.find()) pkgs.add(pm.group(1));
        Matcher cm = cls.matcher(src);
        List<int[]> spans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        while (cm.find()) { spans.add(new int[] {cm.end()}); names.add(cm.group(1)); }
        for (int i = 0; i < names.size(); i++) {
          // The outer R and styleable are skipped, because styleable ints are indexes, not
          // resource ids.
          if (names.get(i).equals("R") || names.get(i).equals("styleable")) continue;
          int from = spans.get(i)[0], to = i + 1 < spans.size() ? spans.get(i + 1)[0] : src.length();
          Matcher fm = fld.matcher(src.substring(from, to));
          while (fm.find()) {
            String key = names.get(i) + "/" + fm.group(1);
            // Decoded as long and then narrowed, so hex above Integer.MAX_VALUE wraps: 0x80000000
            // becomes -2147483648.
            int id = Long.decode(fm.group(2)).intValue();
            Integer prev = given.put(key, id);
            // The same field in two R files must carry the same id.
            if (prev != null && prev != id) throw new IllegalStateException("R files disagree on " + key + ": 0x" + Integer.toHexString(prev) + " vs 0x" + Integer.toHexString(id) + " (" + f + ")");
          }
        }
      }
    }
  }

  // ---------- helpers ----------

  static String manifestPackage(Path manifest) throws IOException {
    // Takes the first package="..." anywhere in the file, or an empty string if there is none.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
    return m.find() ? m.group(1) : "";
  }

  static String replaceAll(String s, String regex, java.util.function.Function<MatchResult, String> f) {
    Matcher m = Pattern.compile(regex).matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m.toMatchResult())));
    return m.appendTail(sb).toString();
  }

  static String run(List<String> cmd, boolean capture) {
    try {
      // stderr is merged into stdout and fully read before waitFor, so the child cannot stall on a
      // full pipe.
      Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
      String o = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      // A non-zero exit prints everything the tool wrote and then throws.
      if (p.waitFor() != 0) { System.err.println(o); throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd)); }
      if (!capture && !o.isBlank()) System.out.print(o);
      return o;
    } catch (IOException | InterruptedException e) { throw new IllegalStateException(e); }
  }

  static void unzip(Path zip, Path dir) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        // Entries that normalize to a path outside dir are skipped; a later entry with the same
        // path overwrites an earlier one.
        Path t = dir.resolve(e.getName()).normalize();
        if (!t.startsWith(dir)) continue;
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their parent directories.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

  static void write(Path p, String s) throws IOException {
    Files.createDirectories(p.getParent());
    Files.write(p, s.getBytes(StandardCharsets.UTF_8));
  }
}
