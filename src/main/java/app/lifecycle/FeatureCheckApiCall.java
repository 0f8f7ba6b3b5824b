/*
 * API call, built with the value 4 passed to ApiCall, whose execution completes its task with
 * Boolean.FALSE and makes no service call. It asks for no auto-resolution and no required
 * features. A failure Status becomes an ApiException in the task, and runtime errors are set on
 * the task directly.
 */
package app.lifecycle;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import common.Feature;
import registration.RegistrationRequest;
import unnamed.CommonHelpers;
import tasks.TaskCompletionSource;

public final class FeatureCheckApiCall extends ApiCall {

  public final TaskCompletionSource completionSource;

  public FeatureCheckApiCall(TaskCompletionSource taskCompletionSource) {
    super(4);
    this.completionSource = taskCompletionSource;
  }

  @Override
  public boolean shouldAutoResolve(ApiClient client) {
    CommonHelpers.assertNull(client.listenerMap.get(null));
    return false;
  }

  @Override
  public Feature[] getRequiredFeatures(ApiClient client) {
    CommonHelpers.assertNull(client.listenerMap.get(null));
    return null;
  }

  @Override
  public void onFailure(Status status) {
    ApiException exception = new ApiException(status);
    completionSource.trySetException(exception);
  }

  @Override
  public void onError(RuntimeException e) {
    completionSource.trySetException(e);
  }

  @Override
  public void doExecute(ApiClient client) throws DeadObjectException {
    try {
      runFeatureCheck(client);
    } catch (DeadObjectException e) {
      onFailure(toStatus(e));
      throw e;
    } catch (RemoteException e) {
      onFailure(toStatus(e));
    } catch (RuntimeException e) {
      // Runtime errors are set on the task as they are, without being converted through a Status.
      completionSource.trySetException(e);
    }
  }

  /**
   * This call records nothing in the registration request.
   */
  @Override
  public void trackRegistration(RegistrationRequest request, boolean value) {
  }

  public final void runFeatureCheck(ApiClient client) throws RemoteException {
    CommonHelpers.assertNull(client.listenerMap.remove(null));

    // The only result this call ever sets is false.
    this.completionSource.trySetResult(Boolean.FALSE);
  }
}
