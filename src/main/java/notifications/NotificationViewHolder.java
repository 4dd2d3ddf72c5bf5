package notifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher;

/** A row of the notification list; a click dismisses its badge (ClickDispatcher case 4). */
public class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter adapter;

    public NotificationViewHolder(View itemView, NotificationAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new ClickDispatcher(this, 4));
    }
}
