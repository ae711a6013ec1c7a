package cj.mobile.dialog;

/**
 * Callbacks for a dialog's confirm and cancel buttons.
 */
public interface DialogListener {
    void onConfirm();

    void onCancel();
}
