package es.voghdev.pdfviewpager.library.util;

/** Stand-in for the pdfviewpager library's FileUtil (no registry serves the library). */
public class FileUtil {
    public static String extractFileNameFromURL(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
