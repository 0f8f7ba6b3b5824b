import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step, run by Maven as a single-file Java program (see pom.xml).
 *
 * Maven puts no AAR on a class path, and Debian's aapt2 (2.19) links against the API 29 framework. So this step
 * 1. unpacks each library AAR's classes.jar (and libs/*.jar) into the build's class folder,
 * 2. takes each AAR's res/ and makes it linkable here: drops folders qualified -v30 and higher, renames
 *    android:lStar (API 31) to a local attribute android_lStar (so androidx.core's
 *    R.styleable.ColorStateListItem_android_lStar keeps its name) and inlines Material's macro resources,
 * 3. compiles all res with aapt2 and links the app's res and manifest over them, making R.java for the app's
 *    package and, through --extra-packages, for each library, and the resource package that Robolectric loads,
 * 4. writes com/android/tools/test_config.properties for Robolectric.
 *
 * Arguments: AAR_FOLDER TARGET_FOLDER APP_RES_FOLDER MANIFEST APP_PACKAGE
 */
public class LinkResources {
    static final String AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path aars = Path.of(args[0]).toAbsolutePath();
        Path target = Path.of(args[1]).toAbsolutePath();
        Path appRes = Path.of(args[2]).toAbsolutePath();
        Path manifest = Path.of(args[3]).toAbsolutePath();
        String appPackage = args[4];
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path work = Files.createDirectories(target.resolve("aar-res"));
        List<String> overlays = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) {
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path compiled = work.resolve(name + ".zip");
            Path res = work.resolve(name);
            boolean fresh = Files.exists(compiled)
                    && Files.getLastModifiedTime(compiled).compareTo(Files.getLastModifiedTime(aar)) > 0;
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        Matcher m = PACKAGE.matcher(read(zip, e));
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        if (!fresh) unjar(zip, e, classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        hasRes = true;
                        if (!fresh) {
                            Path out = res.resolve(n);
                            Files.createDirectories(out.getParent());
                            try (InputStream in = zip.getInputStream(e)) {
                                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
            if (!hasRes) continue;
            if (!fresh) {
                adapt(res.resolve("res"));
                aapt2("compile", "--dir", res.resolve("res").toString(), "-o", compiled.toString());
            }
            overlays.add(compiled.toString());
        }
        packages.remove(appPackage);
        Path appCompiled = work.resolve("app.zip");
        Files.deleteIfExists(appCompiled);
        aapt2("compile", "--dir", appRes.toString(), "-o", appCompiled.toString());
        Path javaOut = Files.createDirectories(target.resolve("generated-sources/r"));
        Path apk = target.resolve("resources.ap_");
        List<String> link = new ArrayList<>(List.of("link", "-I", FRAMEWORK, "--manifest", manifest.toString(),
                "--auto-add-overlay", "--java", javaOut.toString(), "-o", apk.toString()));
        if (!packages.isEmpty()) link.addAll(List.of("--extra-packages", String.join(":", packages)));
        for (String o : overlays) link.addAll(List.of("-R", o));
        link.addAll(List.of("-R", appCompiled.toString()));
        aapt2(link.toArray(new String[0]));
        Path config = Files.createDirectories(target.resolve("test-classes/com/android/tools"));
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest + "\n"
                        + "android_resource_apk=" + apk + "\n"
                        + "android_custom_package=" + appPackage + "\n");
    }

    /** Makes a library's res folder linkable against the API 29 framework with aapt2 2.19. */
    static void adapt(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.toList();
        }
        Map<String, String> macros = new LinkedHashMap<>();
        List<Path> files = new ArrayList<>();
        for (Path dir : dirs) {
            Matcher v = VERSION_QUALIFIER.matcher(dir.getFileName().toString());
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                delete(dir);
                continue;
            }
            try (Stream<Path> s = Files.walk(dir)) {
                s.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
            }
        }
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        boolean lStar = false;
        for (Path f : files) {
            String text = Files.readString(f);
            String out = MACRO.matcher(text).replaceAll("");
            for (int pass = 0; pass < 5 && out.contains("@macro/"); pass++) {
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    out = out.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                            .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                }
            }
            if (out.contains("android:lStar")) {
                lStar = true;
                out = out.replaceAll("\\s(android:lStar)=\"[^\"]*\"", "")
                        .replace("\"android:lStar\"", "\"android_lStar\"");
            }
            if (!out.equals(text)) Files.writeString(f, out);
        }
        if (lStar) {
            Path values = Files.createDirectories(res.resolve("values"));
            Files.writeString(values.resolve("android_lstar.xml"),
                    "<resources><attr name=\"android_lStar\" format=\"float\"/></resources>\n");
        }
    }

    static void aapt2(String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(AAPT2);
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt2 " + args[0] + " failed");
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void unjar(ZipFile zip, ZipEntry jar, Path classes) throws IOException {
        Path tmp = Files.createTempFile("classes", ".jar");
        try (InputStream in = zip.getInputStream(jar)) {
            Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING);
        }
        try (ZipFile inner = new ZipFile(tmp.toFile())) {
            for (ZipEntry e : java.util.Collections.list(inner.entries())) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                try (InputStream in = inner.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } finally {
            Files.delete(tmp);
        }
    }

    static void delete(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
