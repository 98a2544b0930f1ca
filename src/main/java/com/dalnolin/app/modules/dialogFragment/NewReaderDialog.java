/*
 * Collects an email address, registers it with the remote API as a new reader, and saves the
 * returned user id; when opened from the PDF viewer it then starts a download of the current book.
 * onCreateDialog inflates the form, reads the optional "intentType" argument and wires the
 * buttons. Submit runs the validation chain and then newReader, whose asynchronous callback closes
 * the dialog on success or shows an error. Progress is shown with the shared static
 * Common.waitingDialog, and the book comes from the shared Common.currentBook. onStart sizes the
 * window and makes it non-cancelable, so only Cancel or a successful registration closes it.
 */
package com.dalnolin.app.modules.dialogFragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.libizo.CustomEditText;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.modules.viewPDF.ViewPDFActivity;
import com.dalnolin.app.network.remote.jsonResponse.JSONResponse;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class NewReaderDialog extends DialogFragment {
    public static String TAG = "NewReaderDialog";
    public View viewDialog ;
    public CustomEditText etUserEmail;
    public IAppBookAPI mService;
    public SaveSettings saveSettings;
    /**
     * Read from the "intentType" argument; the success callback compares it with "fromViewPDF" to
     * decide whether to start a book download.
     */
    public String intentType;

    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater layoutInflater = getLayoutInflater();
        // The null root is left for AlertDialog to supply the parent, which is why the
        // InflateParams lint warning is suppressed.
        viewDialog = layoutInflater.inflate(R.layout.dialog_new_reader, null);
        builder.setView(viewDialog);
        etUserEmail = viewDialog.findViewById(R.id.etUserEmail);
        // Focus starts in the email field, and onStart asks for the soft keyboard to be visible.
        etUserEmail.requestFocus();

        Button btnSubmit = viewDialog.findViewById(R.id.btnSubmit);
        Button btnCancel = viewDialog.findViewById(R.id.btnCancel);

        // Arguments are optional; without them intentType stays null.
        if (getArguments() != null) {
            intentType = getArguments().getString("intentType");
        }

        mService = Common.getAPI();
        saveSettings = new SaveSettings(requireActivity());

        // set events
        btnSubmit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(Objects.requireNonNull(etUserEmail.getText()).toString().trim())) {
                Common.displaySnackBarMessage(
                                requireActivity(),
                                viewDialog,
                                getResources().getString(R.string.enter_all_info));

            } else {

                String userEmail = etUserEmail.getText().toString().trim();
                if (Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {

                    if (Common.isConnectingToInternet(requireActivity())) {
                        // The stored token is sent along with the email.
                        newReader(userEmail, saveSettings.loadToken());
                    } else {
                        Common.displaySnackBarMessage(
                                requireActivity(),
                                viewDialog,
                                getResources().getString(R.string.check_internet));


                    }
                } else {
                    Common.displaySnackBarMessage(
                                    requireActivity(),
                                    viewDialog,
                                    getResources().getString(R.string.enter_valid_email));
                }
            }
        });

        // Because onStart makes the dialog non-cancelable, this button and a successful
        // registration are the only ways to close it.
        btnCancel.setOnClickListener(view -> {
            Dialog dialog = getDialog();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        });

        return builder.create();
    }

    /**
     * Adds the fragment in its own transaction. If commit throws IllegalStateException, for
     * example after the host has saved its state, the exception is logged and the dialog is simply
     * not shown instead of crashing.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException e) {
            Log.d("ABSDIALOGFRAG", "Exception", e);
        }
    }

    private void newReader(final String userEmail, String token) {

        // Opens the shared waiting dialog; both callback paths dismiss it.
        Common.displayWaitingDialog(getActivity());

        mService.newReader(userEmail, token, 5).enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<JSONResponse> call, @NonNull Response<JSONResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    // Success needs both an HTTP 2xx status and a positive user id. A 200 response
                    // carrying userId 0 falls through to the failure path below.
                    if (response.body().getUserId() > 0) {
                        Common.waitingDialog.dismiss();

                        Common.displaySnackBarMessage(requireActivity().getApplicationContext(),
                                requireActivity().getWindow().getDecorView().getRootView(),
                                getResources().getString(R.string.register_successfully));

                        // Persists the id, and RequestBookDialog later reads it to treat the user
                        // as registered.
                        saveSettings.saveUser(response.body().getUserId(), userEmail);

                        Dialog dialog = getDialog();
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        if (getArguments() != null) {
                            // When opened from the PDF viewer, downloads Common.currentBook. On
                            // API 30 (R) and above no permission check is made; below that, the
                            // download runs only if Common.checkedPermission returns true.
                            if (intentType.equals("fromViewPDF")) {
                                ViewPDFActivity viewPDFActivity = ViewPDFActivity.getInstance();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || Common.checkedPermission(requireActivity())) {
                                    viewPDFActivity.downloadBook(Common.currentBook.getTitle(),
                                            Common.currentBook.getPdf(),
                                            getResources().getString(R.string.crypt_extension));
                                }
                            }
                        }
                        // Returning here keeps a successful response from reaching the failure
                        // call below.
                        return;

                    }

                }
                // An error status or a non-positive user id is shown as a failure.
                onFailure(call, new HttpException(response));
            }

            @Override
            public void onFailure(@NonNull Call<JSONResponse> call, @NonNull Throwable t) {
                // Handles both transport errors and the HttpException built from a bad response,
                // and shows the same check_internet message for each.
                Common.waitingDialog.dismiss();
                Common.displaySnackBarMessage(
                        requireActivity().getApplicationContext(),
                        viewDialog,
                        getResources().getString(R.string.check_internet));

            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("NewReaderDialog", "Detached");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("NewReaderDialog", "Resumed");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.isShowing()) {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the dialog spans
                // the screen width.
                Objects.requireNonNull(dialog.getWindow()).setLayout(-1, -2);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                // ORs ADJUST_RESIZE into the current mode so the STATE_VISIBLE flag set on the
                // line above is kept.
                dialog.getWindow().setSoftInputMode(dialog.getWindow().getAttributes().softInputMode | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialog.setCancelable(false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
