// Build helper run by the pom (Ant <java sourcefile>): unpacks the AARs and readies their resources for Debian's
// aapt v1, then writes the libraries' R classes from aapt's R.txt.
//   prepare MAXAPI AARDIR... APPRESDIR : unzip each NAME.aar to NAME/, rewrite res XML for aapt v1, drop res dirs above MAXAPI,
//                                        move navigation graphs to xml/
//   rclasses R.txt AARDIR OUTDIR       : an R class for each AAR that has an R.txt, with the app's ids
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResTool {
    /**
     * The first argument picks the mode, and an unrecognized one does nothing. In prepare mode,
     * every argument from the third on is a directory to process, and anything that is not a
     * directory is skipped.
     */
    public static void main(String[] args) throws Exception {
        if (args[0].equals("prepare")) {
            int maxApi = Integer.parseInt(args[1]);
            for (int i = 2; i < args.length; i++) {
                Path dir = Paths.get(args[i]);
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> s = Files.list(dir)) {
                    for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) {
                        Path out = dir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                        // An AAR is unpacked only when its folder does not exist yet, so a rerun
                        // does not unpack it again, even if the AAR has changed since.
                        if (!Files.exists(out)) unzip(aar, out);
                    }
                }
                // The walk finds every directory named res at any depth, including those inside
                // freshly unpacked AARs. The rewrites in sanitize do not match their own output,
                // so running it again over already-processed files changes nothing.
                try (Stream<Path> s = Files.walk(dir)) {
                    for (Path res : s.filter(p -> p.getFileName().toString().equals("res") && Files.isDirectory(p)).collect(Collectors.toList()))
                        sanitize(res, maxApi);
                }
            }
        } else if (args[0].equals("rclasses")) {
            rclasses(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip.toFile()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = out.resolve(e.getName()).normalize();
                // After normalizing, an entry whose name points outside out, such as ../x, is
                // skipped rather than written.
                if (!p.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                // Parent directories are created for every file because an archive may contain no
                // entries for its directories.
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * This matches a single macro definition whose body is plain text: group 1 is the name and
     * group 2 is the body. A body that contains tags does not match.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    /**
     * This matches an API level that ends a qualifier list, so values-night-v31 gives 31.
     */
    static final Pattern QUAL_V = Pattern.compile("-v(\\d+)$");

    static void sanitize(Path res, int maxApi) throws IOException {
        // aapt v1 has no navigation resource type: navigation graphs go to xml/ (R.xml.*, @xml/ refs).
        try (Stream<Path> s = Files.list(res)) {
            // navigation and navigation-QUALIFIER folders become xml and xml-QUALIFIER. A file
            // already in the target with the same name is overwritten. The source folder is then
            // deleted with anything other than XML still in it.
            for (Path d : s.filter(p -> p.getFileName().toString().matches("navigation(-.*)?")).collect(Collectors.toList())) {
                Path x = res.resolve(d.getFileName().toString().replaceFirst("^navigation", "xml"));
                Files.createDirectories(x);
                for (Path f : xmlFiles(d)) Files.move(f, x.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                deleteTree(d);
            }
        }
        List<Path> dirs;
        // The folders are listed only after the move, so the new xml folders are rewritten too.
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        // Macros from all values folders go into one map. If two folders define the same name, the
        // one read last wins.
        Map<String, String> macros = new HashMap<>();
        for (Path d : dirs) {
            Matcher m = QUAL_V.matcher(d.getFileName().toString());
            // With maxApi 30, values-v31 is deleted and values-v30 is kept.
            if (m.find() && Integer.parseInt(m.group(1)) > maxApi) { deleteTree(d); continue; }
            if (!d.getFileName().toString().startsWith("values")) continue;
            for (Path f : xmlFiles(d)) {
                Matcher mm = MACRO.matcher(read(f));
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
            }
        }
        // The second pass starts only once every macro is known, because a file may use a macro
        // defined in a folder that is listed after it.
        for (Path d : dirs) {
            // This skips the folders deleted for their API level in the first pass.
            if (!Files.exists(d)) continue;
            boolean values = d.getFileName().toString().startsWith("values");
            for (Path f : xmlFiles(d)) {
                String s = read(f), t = s.replace("@navigation/", "@xml/");
                if (values) {
                    // Both the self-closing form and the empty-element form of an id declaration
                    // become item type="id".
                    t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // The format is dropped from declarations of android: attributes, whether
                    // format comes after the name or before it.
                    t = t.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                         .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                    // Macro definitions are removed only after their values have been collected.
                    t = MACRO.matcher(t).replaceAll("");
                    // For example, <dimen name="a">50%</dimen> becomes <item type="dimen"
                    // format="fraction" name="a">50%</item>.
                    t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([0-9.]+%)</dimen>",
                            "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                } else {
                    // In layouts and other non-values files, a reference such as "@id/x" becomes
                    // "@+id/x", so the id is created even if nothing declares it.
                    t = t.replaceAll("\"@id/", "\"@+id/");
                }
                // A macro is substituted only where it fills a whole quoted attribute value or the
                // whole text of an element.
                for (Map.Entry<String, String> e : macros.entrySet())
                    t = t.replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"")
                         .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
                // Only files that actually changed are rewritten.
                if (!t.equals(s)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * This looks at a single folder only; subfolders are not searched.
     */
    static List<Path> xmlFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    }

    static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts children before their parents, so every directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");

    static void rclasses(Path appRTxt, Path aarDir, Path outDir) throws IOException {
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            // An R.txt line such as "int string app_name 0x7f0e0001" is keyed by "string
            // app_name". The limit of four keeps a styleable array value like "{ 0x1, 0x2 }"
            // whole.
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], line);
        }
        Set<String> done = new HashSet<>();
        List<Path> aars;
        // Sorting fixes the order of the AARs, so when several share a package, the first in name
        // order writes its R class and the others are skipped.
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            Path rtxt = aar.resolve("R.txt"), man = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            Matcher m = PKG.matcher(read(man));
            if (!m.find() || !done.add(m.group(1))) continue;
            String pkg = m.group(1);
            // A TreeMap writes the nested classes in alphabetical order of their type.
            Map<String, List<String>> byType = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                // Only resources that are also in the app's R.txt are kept, and they take the
                // app's value, not the library's.
                String app = ids.get(p[1] + " " + p[2]);
                if (app == null) continue;
                String[] a = app.split(" ", 4);
                String decl = a[0].equals("int[]")
                        ? "public static final int[] " + a[2] + " = " + a[3] + ";"
                        : "public static final int " + a[2] + " = " + a[3] + ";";
                byType.computeIfAbsent(a[1], k -> new ArrayList<>()).add(decl);
            }
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> e : byType.entrySet()) {
                sb.append("  public static final class ").append(e.getKey()).append(" {\n");
                for (String d : e.getValue()) sb.append("    ").append(d).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            // The file goes under the package path, for example com/x/R.java for the package
            // com.x.
            Path f = outDir.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.write(f, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
