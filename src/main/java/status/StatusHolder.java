package status;

import androidx.lifecycle.MutableLiveData;

/** The observable status of an operation. */
public class StatusHolder {
    public final MutableLiveData<Status> status = new MutableLiveData<>();
}
