// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library.util.FileUtil).
package es.voghdev.pdfviewpager.library.util;

public final class FileUtil {
    private FileUtil() {
    }

    /** The last path segment of url, e.g. "a.pdf" for "https://host/files/a.pdf". */
    public static String extractFileNameFromURL(String url) {
        if (url == null) {
            return "";
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
