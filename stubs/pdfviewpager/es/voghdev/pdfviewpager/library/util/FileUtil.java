package es.voghdev.pdfviewpager.library.util;

/**
 * Stands in for the pdfviewpager library's FileUtil (the library is not served by any registry).
 */
public class FileUtil {

    /** The part of url after its last '/'. */
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
