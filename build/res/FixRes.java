// FixRes: rewrites staged resource folders in place so that aapt 1 with the API 29 framework-res.apk accepts
// resources written for aapt2 and newer platforms (the generic fixes of shared/notes/build.md section 3).
// Usage: java FixRes.java FRAMEWORK_LIST [MANIFEST.xml] RESDIR...   (the first RESDIR is the app's; it gets the compat attrs)
// FRAMEWORK_LIST holds one "type/name" line per public framework resource ("attr/theme", "color/white", ...).
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;

/**
 * The tool runs in two passes over the resource directories. Pass one deletes -v30+ folders and
 * collects macro definitions. Pass two rewrites each XML file. Afterwards it writes a placeholders
 * file for names that now have no definition, and a compat-attrs file into the first directory.
 */
public class FixRes {
    /**
     * Captures the trailing API level of a folder name: "values-v31" gives 31, and
     * "values-night-v30" also matches because only the suffix counts.
     */
    static final Pattern API = Pattern.compile(".*-v(\\d+)$");
    /**
     * The leading whitespace is part of the match, so removing a definition also removes its
     * indentation. The lazy body stops at the first closing tag.
     */
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_USE = Pattern.compile("@macro/([\\w.]+)");
    /**
     * The \1 back-reference makes the closing tag match the opening one. Group 4 is the body, and
     * it is null for the self-closing form.
     */
    static final Pattern TYPE_TAG = Pattern.compile("<(id|font)(\\s[^>]*?\\bname=\"[^\"]*\"[^>]*?)(/>|>(.*?)</\\1>)", Pattern.DOTALL);
    /**
     * Matches a dimen whose whole body is a number ending in % or %p, such as "50%p". Ordinary dp
     * or sp dimens are left alone.
     */
    static final Pattern FRACTION = Pattern.compile("<dimen(\\s[^>]*)>(\\s*[-\\d.]+%p?\\s*)</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr\\b([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
    /**
     * Leading whitespace is included, so a dropped style item leaves no blank line behind.
     */
    static final Pattern STYLE_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)", Pattern.DOTALL);
    /**
     * The whitespace before the attribute is consumed with it, so dropping an attribute does not
     * leave a gap.
     */
    static final Pattern XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*(\"[^\"]*\"|'[^']*')");
    static final Pattern FORWARD_ID = Pattern.compile("(=\\s*[\"'])@id/");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");
    /**
     * Matches any element that carries a name attribute. Group 1 is the tag and group 2 its
     * attributes.
     */
    static final Pattern DEF = Pattern.compile("<([\\w-]+)(\\s[^>]*?\\bname=\"[^\"]+\"[^>]*)>");
    /**
     * These tags carry a name but define no resource of their own, so definitions skips them.
     */
    static final Set<String> NO_DEF = Set.of("enum", "flag", "public", "eat-comment", "skip", "macro");

    /**
     * Must be filled before any knownAttr call, which is why main loads it first.
     */
    static Set<String> framework;                                      // "type/name" of public framework resources
    /**
     * Shared across all directories. A later definition of the same macro name replaces an earlier
     * one.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * The TreeMap keeps the written file in name order. putIfAbsent keeps the first declaration of
     * each attr.
     */
    static final Map<String, String> compatAttrs = new TreeMap<>();    // android_X -> its top-level <attr> declaration
    static final Map<String, Integer> counts = new TreeMap<>();

    public static void main(String[] args) throws IOException {
        framework = new HashSet<>(Files.readAllLines(Path.of(args[0])));
        List<Path> paths = Arrays.stream(args).skip(1).map(Path::of).toList();
        // Only directories take part in folder dropping and definition scanning. Non-directory
        // arguments such as the manifest reach pass two only.
        List<Path> dirs = paths.stream().filter(Files::isDirectory).toList();
        Map<Path, Set<String>> droppedDefs = new HashMap<>();
        // All macros must be known before pass two inlines them, and dropped folders must be gone
        // so their files are not rewritten.
        for (Path dir : dirs) {                                         // pass 1: drop -v30+ folders, collect macros
            Set<String> dropped = new TreeSet<>();
            for (Path sub : list(dir)) {
                Matcher m = API.matcher(sub.getFileName().toString());
                // For example, values-v30 and drawable-v31 are dropped, while values-v29 is kept.
                if (m.matches() && Integer.parseInt(m.group(1)) >= 30) {
                    // The folder's names are recorded before deletion so that placeholders can be
                    // written later for any that vanish.
                    definitions(sub, dropped);
                    deleteTree(sub);
                    count("folders -v30+ dropped");
                }
            }
            if (!dropped.isEmpty()) droppedDefs.put(dir, dropped);
            for (Path f : xmlFiles(dir, true)) {
                String s = Files.readString(f);
                if (!s.contains("<macro")) continue;
                Matcher m = MACRO_DEF.matcher(s);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                // Writes the file back with every macro definition removed. replaceAll resets the
                // matcher, so the earlier find loop does not affect it.
                Files.writeString(f, m.replaceAll(""));
            }
        }
        // Iterates paths rather than dirs, so a manifest argument is rewritten too. Files.walk on
        // a single file yields just that file.
        for (Path dir : paths)                                          // pass 2: rewrite every XML file
            for (Path f : xmlFiles(dir, false)) {
                String s = Files.readString(f);
                String t = isValues(f) ? fixValues(s) : fixXml(s);
                // Unchanged files are not written.
                if (!t.equals(s)) Files.writeString(f, t);
            }
        Set<String> defined = new HashSet<>();
        // Gathers names from every remaining folder of every directory. A name still defined in
        // any directory therefore gets no placeholder in another.
        for (Path dir : dirs) for (Path sub : list(dir)) definitions(sub, defined);
        // For example, a string/foo that appeared only in values-v31 gets an empty string entry in
        // that directory's values/fixres_placeholders.xml.
        for (var e : droppedDefs.entrySet()) {                          // names defined only in dropped folders
            StringBuilder sb = new StringBuilder();
            for (String key : e.getValue())
                if (!defined.contains(key)) sb.append(placeholder(key));
            if (sb.length() > 0) writeValues(e.getKey().resolve("values/fixres_placeholders.xml"), sb.toString());
        }
        if (!compatAttrs.isEmpty())
            writeValues(dirs.get(0).resolve("values/fixres_compat_attrs.xml"), String.join("", compatAttrs.values()));
        // Any value of the variable, even an empty one, turns on the summary, which prints one
        // stderr line per counter.
        if (System.getenv("FIXRES_VERBOSE") != null) counts.forEach((k, v) -> System.err.println("FixRes: " + v + " " + k));
    }

    /**
     * Macros are inlined first so that the text they bring in goes through the later rewrites.
     */
    static String fixValues(String s) {
        s = inlineMacros(s);
        // For example, <id name="a"/> becomes <item type="id" name="a"/>, and a <font> with a body
        // keeps that body inside the <item>.
        s = replace(TYPE_TAG, s, m -> "<item type=\"" + m.group(1) + "\"" + m.group(2)
                + (m.group(4) == null ? "/>" : ">" + m.group(4) + "</item>"), "<id>, <font> -> <item type=...>");
        // For example, <dimen name="d">50%p</dimen> becomes <item type="dimen" format="fraction"
        // name="d">50%p</item>.
        s = replace(FRACTION, s, m -> "<item type=\"dimen\" format=\"fraction\"" + m.group(1) + ">" + m.group(2) + "</item>",
                "fraction dimens");
        // Passes no label because fixStyleable counts its own changes.
        s = replace(STYLEABLE, s, m -> m.group(1) + fixStyleable(m.group(2)) + m.group(3), null);
        // Drops a whole style item whose android: attribute is not in the framework list. Known
        // items stay unchanged.
        return replace(STYLE_ITEM, s, m -> knownAttr(m.group(1)) ? m.group() : "", "unknown android: style items dropped");
    }

    /** In a declare-styleable: framework attrs lose their format, newer ones become local android_X attrs, no duplicates. */
    static String fixStyleable(String body) {
        // The set is scoped to one styleable body, so the same attr in two different styleables is
        // kept in both.
        Set<String> seen = new HashSet<>();
        return replace(ATTR, body, m -> {
            String name = attr(m.group(1), NAME);
            // The first occurrence of a name wins, and later ones are removed.
            if (!seen.add(name)) { count("duplicate styleable attrs dropped"); return ""; }
            if (!name.startsWith("android:")) return m.group();
            // Strips the 8-character "android:" prefix.
            String x = name.substring(8);
            if (knownAttr(x)) {
                if (m.group(1).contains("format=") || m.group(3) != null) count("framework attrs redeclared in styleables reduced");
                // Turns <attr name="android:textColor" format="color"/> into a bare reference,
                // because the framework already declares it.
                return "<attr name=\"" + name + "\"/>";
            }
            String local = "android_" + x;
            count("newer android: styleable attrs made local (" + local + ")");
            // The full declaration, including its format and any enum or flag children, is copied
            // under the local name. The styleable keeps only a reference to it.
            compatAttrs.putIfAbsent(local, "    " + m.group().replace("\"" + name + "\"", "\"" + local + "\"") + "\n");
            return "<attr name=\"" + local + "\"/>";
        }, null);
    }

    static String fixXml(String s) {
        s = inlineMacros(s);
        // For example, android:layout_below="@id/x" becomes "@+id/x".
        s = replace(FORWARD_ID, s, m -> m.group(1) + "@+id/", "@id/ -> @+id/ outside values");
        return replace(XML_ATTR, s, m -> knownAttr(m.group(1)) ? m.group() : "", "unknown android: XML attributes dropped");
    }

    static String inlineMacros(String s) {
        // A chain of up to 5 levels is resolved. An unknown macro name is left in place, which
        // keeps the loop running until its limit.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++)            // a macro may name another macro
            s = replace(MACRO_USE, s, m -> macros.getOrDefault(m.group(1), m.group()), "@macro/ uses inlined");
        return s;
    }

    /** Records "type/name" of every resource a folder defines (values: its elements; else: its file names). */
    static void definitions(Path sub, Set<String> out) throws IOException {
        // The type is the folder name up to its first hyphen, so "drawable-hdpi" gives "drawable".
        String folder = sub.getFileName().toString(), type = folder.split("-")[0];
        for (Path f : list(sub)) {
            String file = f.getFileName().toString();
            // Everything from the first dot is cut, so "icon.9.png" in drawable-hdpi records
            // "drawable/icon".
            if (!type.equals("values")) { out.add(type + "/" + file.replaceFirst("\\..*", "")); continue; }
            if (!file.endsWith(".xml")) continue;
            Matcher m = DEF.matcher(Files.readString(f));
            while (m.find()) {
                String tag = m.group(1), t = attr(m.group(2), TYPE);
                // && binds tighter than ||, so items without a type, such as array or style
                // entries, are skipped.
                if (NO_DEF.contains(tag) || tag.equals("item") && t == null) continue;
                // For example, <item type="dimen" name="x"> records dimen/x, and <string-array>
                // records array/...
                if (tag.equals("item")) tag = t;
                else if (tag.endsWith("-array")) tag = "array";
                else if (tag.equals("declare-styleable")) tag = "styleable";
                out.add(tag + "/" + attr(m.group(2), NAME));
            }
        }
    }

    static String placeholder(String key) {
        String type = key.substring(0, key.indexOf('/')), name = key.substring(key.indexOf('/') + 1);
        String value = switch (type) {
            case "color" -> "<color name=\"%s\">#FF808080</color>";
            case "dimen" -> "<dimen name=\"%s\">0dp</dimen>";
            case "style" -> "<style name=\"%s\"/>";
            case "bool" -> "<bool name=\"%s\">false</bool>";
            case "integer" -> "<integer name=\"%s\">0</integer>";
            case "string" -> "<string name=\"%s\"></string>";
            case "drawable" -> "<drawable name=\"%s\">#00000000</drawable>";
            // Other types, such as layout or array, get only a counter entry and no placeholder.
            default -> null;
        };
        count((value == null ? "names with no placeholder kind left out: " : "placeholders for names defined only in dropped folders: ") + type);
        // The %s in the template is replaced by the resource name.
        return value == null ? "" : "    " + value.formatted(name) + "\n";
    }

    /**
     * For example, knownAttr("textColor") looks up "attr/textColor".
     */
    static boolean knownAttr(String name) { return framework.contains("attr/" + name); }

    /**
     * Returns group 1 of the first match, or null when the pattern does not occur.
     */
    static String attr(String attrs, Pattern p) { Matcher m = p.matcher(attrs); return m.find() ? m.group(1) : null; }

    static String replace(Pattern p, String s, Function<Matcher, String> f, String what) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String r = f.apply(m);
            // A replacement counts only when it differs from the match, and a null label skips
            // counting.
            if (what != null && !r.equals(m.group())) count(what);
            // quoteReplacement makes any $ or \ in the new text literal instead of a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        return m.appendTail(sb).toString();
    }

    static void count(String what) { counts.merge(what, 1, Integer::sum); }

    static String folder(Path f) { return f.getParent().getFileName().toString(); }

    static boolean isValues(Path f) { return folder(f).startsWith("values"); }

    static List<Path> xmlFiles(Path dir, boolean valuesOnly) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // The walk is recursive. Files in raw folders are never rewritten.
            return s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f) && !folder(f).startsWith("raw")
                    && (!valuesOnly || isValues(f))).toList();
        }
    }

    static List<Path> list(Path dir) throws IOException {
        // Sorting gives a stable processing order across runs.
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().toList(); }
    }

    static void deleteTree(Path p) throws IOException {
        try (Stream<Path> s = Files.walk(p)) {
            // In reverse order a child path sorts before its parent, so each folder is already
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }

    static void writeValues(Path f, String body) throws IOException {
        Files.createDirectories(f.getParent());
        // Replaces any existing file of that name.
        Files.writeString(f, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + body + "</resources>\n");
    }
}
