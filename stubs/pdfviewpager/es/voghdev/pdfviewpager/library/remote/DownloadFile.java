package es.voghdev.pdfviewpager.library.remote;

/**
 * Stands in for the pdfviewpager library's DownloadFile (the library is not served by any
 * registry): only the listener that ShowPDFActivity implements.
 */
public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
