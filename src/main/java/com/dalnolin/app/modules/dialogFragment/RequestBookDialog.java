/*
 * Sends a book request by title to the remote API, first registering the user as a reader when no
 * user id is saved. onCreateDialog hides the email field when SaveSettings already has a non-zero
 * user id, and Submit re-checks that id to pick a path. Registered users go straight to
 * requestBook. Others go through newReader, whose success callback passes the returned id into
 * requestBook. A single shared Common.waitingDialog covers the whole chain and is dismissed by
 * whichever callback ends it, and onStart applies the same window sizing and non-cancelable
 * setting as NewReaderDialog.
 */
package com.dalnolin.app.modules.dialogFragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import com.libizo.CustomEditText;
import com.dalnolin.app.R;
import com.dalnolin.app.Utils.Common;
import com.dalnolin.app.Utils.SaveSettings;
import com.dalnolin.app.network.remote.jsonResponse.JSONResponse;
import com.dalnolin.app.network.remote.retrofit.IAppBookAPI;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class RequestBookDialog extends DialogFragment {
    public static String TAG = "RequestBookDialog";
    /**
     * etUserEmail is used only when no user id is saved; etBookTitle is always required.
     */
    public CustomEditText etUserEmail, etBookTitle;
    public IAppBookAPI mService;
    public SaveSettings saveSettings;
    public View viewDialog;

    @NonNull
    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater layoutInflater = getLayoutInflater();
        viewDialog = layoutInflater.inflate(R.layout.dialog_request_book, null);
        builder.setView(viewDialog);
        etUserEmail = viewDialog.findViewById(R.id.etUserEmail);
        etBookTitle = viewDialog.findViewById(R.id.etBookTitle);
        // The title field takes focus first, but when no user id is saved the email field is shown
        // and takes focus instead.
        etBookTitle.requestFocus();

        Button btnSubmit = viewDialog.findViewById(R.id.btnSend);
        Button btnCancel = viewDialog.findViewById(R.id.btnCancel);

        mService = Common.getAPI();
        saveSettings = new SaveSettings(requireActivity());
        // A saved user id of 0 means no reader is registered; NewReaderDialog saves only positive
        // ids.
        if (saveSettings.loadUserId() != 0) {
            etUserEmail.setVisibility(View.GONE);
        } else {
            etUserEmail.setVisibility(View.VISIBLE);
            etUserEmail.requestFocus();
        }

        // set events
        btnSubmit.setOnClickListener(view -> {

            // Reads the id again at click time instead of relying on which fields are visible.
            if (saveSettings.loadUserId() == 0) {
                // With no saved id, both email and title are required; if either trims to empty,
                // enter_all_info is shown.
                if (TextUtils.isEmpty(Objects.requireNonNull(etUserEmail.getText()).toString().trim())
                        || TextUtils.isEmpty(Objects.requireNonNull(etBookTitle.getText()).toString().trim())) {
                    Common.displaySnackBarMessage(
                            requireActivity(), view,
                            getResources().getString(R.string.enter_all_info));
                } else {
                    String userEmail = etUserEmail.getText().toString().trim();
                    final String bookTitle = etBookTitle.getText().toString().trim();
                    if (Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()) {

                        if (Common.isConnectingToInternet(requireActivity())) {
                            // Registers the reader first, and the book request follows from the
                            // registration callback.
                            newReader(userEmail, saveSettings.loadToken(), bookTitle);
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
            } else {
                // For a registered user, only the title is checked and no email is needed.
                if (TextUtils.isEmpty(Objects.requireNonNull(etBookTitle.getText()).toString().trim())) {
                    Common.displaySnackBarMessage(
                            requireActivity(),
                            viewDialog,
                            getResources().getString(R.string.enter_all_info));

                } else {
                    final String bookTitle = etBookTitle.getText().toString().trim();
                    if (Common.isConnectingToInternet(requireActivity())) {
                        requestBook(saveSettings.loadUserId(), bookTitle);

                    } else {
                        Common.displaySnackBarMessage(
                                requireActivity(),
                                viewDialog,
                                getResources().getString(R.string.check_internet));
                    }
                }
            }
        });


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
     * The waiting dialog opened here stays up through the chained requestBook call, so the user
     * sees one continuous progress indicator.
     */
    private void newReader(final String userEmail, String token, final String bookTitle) {
        Common.displayWaitingDialog(getActivity());
        mService.newReader(userEmail, token, 5).enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<JSONResponse> call, @NonNull Response<JSONResponse> response) {
                if (response.isSuccessful()) {
                    assert response.body() != null;
                    // As in NewReaderDialog, a 2xx response with a user id of 0 or below is
                    // treated as a failure.
                    if (response.body().getUserId() > 0) {
                        // The returned id is used for this request only and is not written to
                        // SaveSettings here.
                        requestBook(response.body().getUserId(), bookTitle);
                        return;
                    }
                }
                // An error status or a non-positive user id is shown as a failure.
                onFailure(call, new HttpException(response));
            }

            @Override
            public void onFailure(@NonNull Call<JSONResponse> call, @NonNull Throwable t) {
                Common.waitingDialog.dismiss();
                Common.displaySnackBarMessage(
                        requireActivity().getApplicationContext(),
                        viewDialog,
                        getResources().getString(R.string.check_internet));

            }
        });
    }


    private void requestBook(int userId, String bookTitle) {
        // When chained from newReader, the waiting dialog is still showing, so a second one is not
        // opened. On the registered path none is showing yet, so one is opened here.
        if (Common.waitingDialog == null || !Common.waitingDialog.isShowing()) {
            Common.displayWaitingDialog(getActivity());
        }
        // The response has no body, so only the HTTP status decides the outcome.
        mService.requestBook(userId, 5, bookTitle).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (response.isSuccessful()) {
                    // The waiting dialog and this dialog are closed before the snackbar, which is
                    // anchored to the activity's root view because the dialog's view is going
                    // away.
                    Common.waitingDialog.dismiss();
                    //Remove dialog
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    Common.displaySnackBarMessage(
                            requireActivity().getApplicationContext(),
                            requireActivity().getWindow().getDecorView().getRootView(),
                            getResources().getString(R.string.request_book_send_successfully));
                } else {
                    // A non-2xx status takes the same error path as a transport failure.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // Ends the chain for either call and shows the same check_internet message for
                // each error.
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
                // The window spans the full width (MATCH_PARENT) and wraps its height
                // (WRAP_CONTENT).
                Objects.requireNonNull(dialog.getWindow()).setLayout(-1, -2);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                // Combining the flags keeps the keyboard visible while the window resizes around
                // it.
                dialog.getWindow().setSoftInputMode(dialog.getWindow().getAttributes().softInputMode | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Back presses and outside touches cannot close the dialog; only Cancel or a
                // successful request does.
                dialog.setCancelable(false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
