/*
 * API call that passes the connected client's service and its TaskCompletionSource to a
 * BookmarkClickListener, which does the work and completes the task. The same listener supplies
 * the auto-resolve flag and the required features. A failure Status becomes a
 * ResolvableApiException when the status carries a resolution, otherwise an ApiException.
 * trackRegistration records the task in a RegistrationRequest and attaches a listener that runs
 * when the task completes.
 */
package app.lifecycle;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import app.views.ErrorResolver;
import common.Feature;
import registration.RegistrationRequest;
import tasks.TaskCompletionSource;

public final class StatusApiCall extends ApiCall {

  public final TaskCompletionSource completionSource;
  public final BookmarkClickListener features;
  public final ErrorResolver resolver;

  public StatusApiCall(
          int updateTableLock,
          BookmarkClickListener features,
          TaskCompletionSource completionSource,
          ErrorResolver resolver) {
    super(updateTableLock);
    this.completionSource = completionSource;
    this.features = features;
    this.resolver = resolver;
    // The check runs after the fields are assigned, but the throw stops any instance with mode 2
    // and auto-resolution from reaching the caller.
    if (updateTableLock == 2
            && features.isResolvedBy) {
      // A best effort write (i.e. fire-and-forget) cannot automatically resolve features.
      throw new IllegalArgumentException(
              "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }
  }

  @Override
  public boolean shouldAutoResolve(ApiClient client) {
    return features.isResolvedBy;
  }

  @Override
  public Feature[] getRequiredFeatures(ApiClient client) {
    return features.requiredFeatures;
  }

  @Override
  public void onFailure(Status status) {
    ApiException exception;
    if (status.M != null) { // Status has resolution set
      exception = new ResolvableApiException(status);
    } else {
      exception = new ApiException(status);
    }
    completionSource.trySetException(exception);
  }

  @Override
  public void onError(RuntimeException e) {
    completionSource.trySetException(e);
  }

  @Override
  public void doExecute(ApiClient client) throws DeadObjectException {
    try {
      features.execute(client.service, completionSource);
    } catch (DeadObjectException e) {
      throw e;
    } catch (RemoteException e) {
      // Other remote errors are converted into a Status and then into an exception through
      // onFailure.
      onFailure(toStatus(e));
    } catch (RuntimeException e) {
      completionSource.trySetException(e);
    }
  }

  @Override
  public void trackRegistration(RegistrationRequest request, boolean value) {
    // Keyed by the completion source, together with the caller's flag.
    request.registrations.put(completionSource, value);
    // The listener is built from both the request and the source, so it can act on this entry once
    // the task finishes.
    completionSource.task.addOnCompleteListener(new ContactListAdapter(request, completionSource));
  }

}
