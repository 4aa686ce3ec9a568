/*
 * Extracts zip streams into folders and passes two header helpers through to Volley's
 * HttpHeaderParser. extractZip, extractPack and extractEffect all end in unzip. The two variants
 * that take a file path turn any IOException into an unchecked IOError.
 */
package app.util;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks the zip archives of themes, sticker packs and effects into their folders. */
public final class HttpDateUtils {

    /** Extracts every entry of the zip into destDir, creating folders; entries leaving destDir are refused. */
    public static void unzip(InputStream zip, String destDir) throws IOException {
        File root = new File(destDir);
        root.mkdirs();
        // The trailing separator makes the prefix test exact. With destDir "/f/Theme_Zip", an
        // entry "../Theme_Zip2/a" resolves to "/f/Theme_Zip2/a", which would pass a bare prefix
        // check but fails this one.
        String rootPath = root.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(zip);
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                // Entries already extracted from the same archive stay on disk when a later entry
                // throws here.
                if (!out.getCanonicalPath().startsWith(rootPath)) {
                    throw new IOException("Entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    // read on a ZipInputStream returns -1 at the end of the current entry, so this
                    // loop copies exactly one entry.
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            // Closing the ZipInputStream also closes the stream passed in, so callers must not
            // reuse it.
            in.close();
        }
    }

    /** The charset named in the Content-Type header, or ISO-8859-1 (Volley's HttpHeaderParser). */
    public static String parseCharset(Map headers) {
        return HttpHeaderParser.parseCharset(headers);
    }

    /** An RFC 1123 date as epoch milliseconds, 0 when it does not parse (Volley's HttpHeaderParser). */
    public static long parseDate(String date) {
        return HttpHeaderParser.parseDateAsEpoch(date);
    }

    public static void extractZip(InputStream zip, String destDir) throws IOException {
        unzip(zip, destDir);
    }

    /** Extracts a downloaded sticker pack. */
    public static void extractPack(String zipPath, String destDir) {
        try {
            unzip(new FileInputStream(zipPath), destDir);
        } catch (IOException e) {
            // IOError is unchecked, so the method declares no exception, and a bad or missing zip
            // reaches the caller as an Error.
            throw new java.io.IOError(e);
        }
    }

    /** Extracts a downloaded effect (theme). */
    public static void extractEffect(String zipPath, String destDir) {
        extractPack(zipPath, destDir);
    }
}
