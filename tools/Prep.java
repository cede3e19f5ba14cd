import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by the pom (generate-sources): unpacks the AARs that Maven resolved onto the class paths,
 * compiles the app's resources with Debian's aapt into one table with its R classes, and copies the sources
 * that are in the build (src/main/java less the pom's exclusion list, plus stubs/) to target/app-src.
 * Usage: java tools/Prep.java TARGET_DIR FRAMEWORK_RES_APK "EXCLUDED GLOBS"
 */
public class Prep {
    static final String APP_PACKAGE = "com.galvovia.camera";
    /** Packages whose code reads the app's ids through an R class of their own. */
    static final String[] ALIAS_PACKAGES = {"com.camera.funfun", "com.x.s.ig", "com.qq.e", "com.dovar.dtoast"};

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        String frameworkRes = args[1];

        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        testAars.removeAll(mainAars);

        List<Path> resDirs = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        for (Path aar : mainAars) unpack(aar, target, target.resolve("classes"), resDirs, libPackages);
        for (Path aar : testAars) unpack(aar, target, target.resolve("test-classes"), null, null);

        runAapt(target, frameworkRes, resDirs);
        writeLibraryRs(target.resolve("generated-sources/r"), libPackages);
        copySources(target.resolve("app-src"));
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        for (String p : Files.readString(file).trim().split(File.pathSeparator)) if (!p.isBlank()) out.add(Paths.get(p.trim()));
        return out;
    }

    static void unpack(Path aar, Path target, Path classesDir, List<Path> resDirs, Set<String> libPackages) throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aars").resolve(name);
        Path stamp = dir.resolve(".done");
        if (!Files.exists(stamp)) {
            unzip(Files.newInputStream(aar), dir, e -> true);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) fixRes(res);
            Files.writeString(stamp, "");
        }
        Path jarsStamp = classesDir.resolve("META-INF/aar-" + name);
        if (!Files.exists(jarsStamp)) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (var s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars)
                unzip(Files.newInputStream(jar), classesDir,
                        e -> !e.startsWith("META-INF/") || e.endsWith(".kotlin_module"));
            Files.createDirectories(jarsStamp.getParent());
            Files.writeString(jarsStamp, "");
        }
        if (resDirs != null && Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        if (libPackages != null && Files.exists(dir.resolve("AndroidManifest.xml"))) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) libPackages.add(m.group(1));
        }
    }

    interface Filter { boolean keep(String entry); }

    static void unzip(InputStream in, Path dir, Filter filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.keep(e.getName())) continue;
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt 1 can't read two forms that newer AARs use: rewrite them in the unpacked copy. */
    static void fixRes(Path res) throws IOException {
        try (var s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values"))::iterator) {
                String text = Files.readString(f);
                String fixed = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                if (!text.equals(fixed)) Files.writeString(f, fixed);
            }
        }
    }

    static void runAapt(Path target, String frameworkRes, List<Path> libRes) throws Exception {
        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", "src/main/AndroidManifest.xml", "-I", frameworkRes));
        if (Files.isDirectory(Paths.get("src/main/res"))) { cmd.add("-S"); cmd.add("src/main/res"); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        cmd.addAll(List.of("-J", rDir.toString(), "-F", target.resolve("resources.apk").toString(),
                "--extra-packages", String.join(":", ALIAS_PACKAGES)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Library R classes extend the app's nested classes, so those may not be final.
        Path appR = rDir.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        Files.writeString(appR, Files.readString(appR).replace("public static final class", "public static class"));
    }

    /** Each library's code reads its resources through its own R: small classes over the app's one table. */
    static void writeLibraryRs(Path rDir, Set<String> packages) throws IOException {
        String appR = Files.readString(rDir.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"));
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(appR);
        List<String> types = new ArrayList<>();
        while (m.find()) types.add(m.group(1));
        for (String pkg : packages) {
            if (pkg.equals(APP_PACKAGE) || Arrays.asList(ALIAS_PACKAGES).contains(pkg)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) sb.append("    public static class ").append(t).append(" extends ").append(APP_PACKAGE).append(".R.").append(t).append(" {}\n");
            sb.append("}\n");
            Path out = rDir.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }
    }

    static void copySources(Path out) throws IOException {
        deleteTree(out);
        for (String root : new String[]{"src/main/java", "stubs"}) {
            Path src = Paths.get(root);
            if (!Files.isDirectory(src)) continue;
            try (var s = Files.walk(src)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path rel = src.relativize(f);
                    Path to = out.resolve(rel);
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
