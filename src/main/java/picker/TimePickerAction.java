package picker;

import android.content.Context;

import androidx.leanback.widget.GuidedAction;

// A guided action that holds a time of day (leanback has a date picker action, no time picker one);
// DatePickerStylist shows it as leanback's time picker.
public class TimePickerAction extends GuidedAction {

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean hasEditableActivatorView() {
        return true;
    }

    public static final class Builder extends GuidedAction.BuilderBase<Builder> {

        private long time;

        public Builder(Context context) {
            super(context);
        }

        public Builder time(long time) {
            this.time = time;
            return this;
        }

        public TimePickerAction build() {
            TimePickerAction action = new TimePickerAction();
            applyValues(action);
            action.time = time;
            return action;
        }
    }
}
