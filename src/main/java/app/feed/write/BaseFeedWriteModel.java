package app.feed.write;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A write that runs in steps. Subclasses write writeSteps, stepIndex and stepStates first, in
 * that order, and pass the Parcel to the Parcel constructor to read them back.
 */
public abstract class BaseFeedWriteModel implements Parcelable {
    public ArrayList<FeedWriteStep> writeSteps;
    public int stepIndex;
    public HashMap<FeedWriteStep, Serializable> stepStates = new HashMap<>();

    public BaseFeedWriteModel() {
    }

    @SuppressWarnings("unchecked")
    public BaseFeedWriteModel(Parcel parcel) {
        writeSteps = (ArrayList<FeedWriteStep>) parcel.readSerializable();
        stepIndex = parcel.readInt();
        stepStates = (HashMap<FeedWriteStep, Serializable>) parcel.readSerializable();
    }

    public void setSteps(ArrayList<FeedWriteStep> steps) {
        this.writeSteps = steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
