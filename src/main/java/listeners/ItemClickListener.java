package listeners;

// A day chosen in the catch-up schedule dialog's list of days (CatchupDateAdapter gives its position).
public interface ItemClickListener {
    void onDaySelected(int position);
}
