package es.voghdev.pdfviewpager.library.remote;

/** Stand-in for the pdfviewpager library's DownloadFile: only the listener ShowPDFActivity implements. */
public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
