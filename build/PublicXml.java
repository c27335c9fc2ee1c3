// Writes values/public.xml and values/ids.xml that pin the resource ids of the app's R.java
// (src/main/java/com/drasalio/zhineng/R.java), so Debian's aapt (aapt1) gives each resource the id
// that the compiled code uses. Only resources that exist in the given res dirs are pinned (aapt1
// rejects a public symbol without a definition); the rest are listed on stderr. Every id of R.java and
// every @+id of the app's res is declared, because aapt1 reads public.xml before layouts create ids.
// Run: java build/PublicXml.java R.java OUT_DIR APP_RES_DIR [LIBRARY_RES_DIR...]
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PublicXml {
    /**
     * Group 1 is the nested class name, which is the resource type of the fields after it, e.g.
     * string.
     */
    static final Pattern CLASS = Pattern.compile("public static final class (\\w+)");
    /**
     * Group 2 is the literal as written, either hex with 0x or decimal; the int[] lines of
     * styleable never match.
     */
    static final Pattern FIELD = Pattern.compile("public static final int (\\w+)\\s*=\\s*(\\w+);");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([\\w.]+)");

    public static void main(String[] args) throws Exception {
        Path rJava = Path.of(args[0]);
        Path out = Path.of(args[1], "values");
        // A later res dir overwrites entries with the same key, and names that differ only by dot
        // versus underscore share one key.
        Map<String, String> defined = new HashMap<>();   // "type/name" as in R.java -> resource name
        Set<String> appIds = new TreeSet<>();
        // Index 2 is the app's res dir, the only one whose @+id names are gathered; an argument
        // that is not a directory is skipped without a message.
        for (int i = 2; i < args.length; i++) {
            Path res = Path.of(args[i]);
            if (Files.isDirectory(res)) scanRes(res, defined, i == 2 ? appIds : null);
        }

        Map<String, String> pinned = new LinkedHashMap<>();   // "type/name" -> id
        String type = null;
        for (String line : Files.readAllLines(rJava, StandardCharsets.UTF_8)) {
            Matcher c = CLASS.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = FIELD.matcher(line);
            // Styleable constants are attribute indexes, not resource ids.
            if (f.find() && type != null && !type.equals("styleable")) {
                String value = f.group(2);
                // Parsing as long accepts hex up to 0xffffffff; e.g. 0x7f0c0001 and the decimal
                // 2131492865 give the same number.
                long id = value.startsWith("0x") ? Long.parseLong(value.substring(2), 16) : Long.parseLong(value);
                // The id is zero-padded to eight hex digits, so both spellings come out as
                // 0x7f0c0001; a repeated key keeps its first position and its last value.
                pinned.put(type + "/" + f.group(1), String.format("0x%08x", id));
            }
        }

        Files.createDirectories(out);
        List<String> missing = new ArrayList<>();
        try (PrintWriter pub = new PrintWriter(Files.newBufferedWriter(out.resolve("public.xml")));
             PrintWriter ids = new PrintWriter(Files.newBufferedWriter(out.resolve("ids.xml")))) {
            pub.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>");
            ids.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>");
            for (Map.Entry<String, String> e : pinned.entrySet()) {
                String[] tn = e.getKey().split("/", 2);
                // R.java ids are declared in ids.xml and pinned without needing a definition in
                // res; removing them from appIds keeps each one declared once.
                if (tn[0].equals("id")) {
                    ids.printf("    <item type=\"id\" name=\"%s\"/>%n", tn[1]);
                    appIds.remove(tn[1]);
                } else if (!defined.containsKey(e.getKey())) {
                    missing.add(e.getKey());
                    continue;
                } else {
                    // Swaps the R.java spelling for the one res defines, e.g. style/AppTheme_Dark
                    // becomes AppTheme.Dark.
                    tn[1] = defined.get(e.getKey());
                }
                pub.printf("    <public type=\"%s\" name=\"%s\" id=\"%s\"/>%n", tn[0], tn[1], e.getValue());
            }
            // App ids that are absent from R.java are declared without a fixed id, in sorted order
            // because appIds is a TreeSet.
            for (String id : appIds) ids.printf("    <item type=\"id\" name=\"%s\"/>%n", id);
            pub.println("</resources>");
            ids.println("</resources>");
        }
        if (!missing.isEmpty()) {
            System.err.println("PublicXml: " + missing.size() + " resources of R.java are not in res/ (not pinned): " + missing);
        }
    }

    // Collects "type/name" of every resource the res dir defines; for the app's res also its @+id names.
    static void scanRes(Path res, Map<String, String> defined, Set<String> newIds) throws Exception {
        List<Path> files;
        // The files are collected into a list so the walk's stream is closed before any file is
        // read.
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).toList();
        }
        for (Path file : files) {
            String dir = file.getParent().getFileName().toString();
            // The folder name up to its first dash, e.g. drawable-xxhdpi gives drawable and
            // values-zh-rCN gives values.
            String dirType = dir.split("-")[0];
            String fileName = file.getFileName().toString();
            if (dirType.equals("values")) {
                if (fileName.endsWith(".xml")) scanValues(file, defined);
            } else {
                int dot = fileName.indexOf('.');
                // The name ends at the first dot, so ic_logo.9.png defines drawable/ic_logo.
                define(defined, dirType, dot < 0 ? fileName : fileName.substring(0, dot));
            }
            if (newIds != null && fileName.endsWith(".xml")) {
                // ISO-8859-1 decodes any byte, so no file fails to read; values files are searched
                // too.
                Matcher m = NEW_ID.matcher(Files.readString(file, StandardCharsets.ISO_8859_1));
                while (m.find()) newIds.add(m.group(1));
            }
        }
    }

    static void scanValues(Path file, Map<String, String> defined) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Element root = factory.newDocumentBuilder().parse(file.toFile()).getDocumentElement();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element e)) continue;
            String tag = e.getTagName();
            String name = e.getAttribute("name");
            switch (tag) {
                case "item" -> define(defined, e.getAttribute("type"), name);
                case "string-array", "integer-array", "array" -> define(defined, "array", name);
                // Only the nested attr elements are recorded; the styleable itself gets no entry.
                case "declare-styleable" -> {
                    for (Node a = e.getFirstChild(); a != null; a = a.getNextSibling()) {
                        if (a instanceof Element attr && attr.getTagName().equals("attr")) {
                            define(defined, "attr", attr.getAttribute("name"));
                        }
                    }
                }
                case "public", "eat-comment", "skip" -> { }
                // Any other tag is its own type, e.g. <dimen name="x"> defines dimen/x.
                default -> define(defined, tag, name);
            }
        }
    }

    // R.java spells "Theme.ChatGpt" as Theme_ChatGpt
    static void define(Map<String, String> defined, String type, String name) {
        // Only the key has its dots turned into underscores; the value keeps the name as written,
        // and a later call with the same key replaces it.
        defined.put(type + "/" + name.replace('.', '_'), name);
    }
}
