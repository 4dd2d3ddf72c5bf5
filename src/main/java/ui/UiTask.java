package ui;

import com.example.search.SearchActivity;
import com.example.search.model.HotWordInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import app.core.TaskHandler;

/** On the UI thread, after the hot words were fetched: the search page takes the saved hot words and refreshes. */
public final class UiTask implements Runnable {
    private final TaskHandler handler;

    public UiTask(TaskHandler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void run() {
        SearchActivity activity = (SearchActivity) handler.owner;
        activity.hotWords.clear();
        try {
            List<String> lines = Files.readAllLines(new File(activity.getFilesDir(), "HotWord.txt").toPath());
            for (int i = 0; i + 1 < lines.size(); i += 2) {
                activity.hotWords.add(new HotWordInfo(lines.get(i), lines.get(i + 1)));
            }
        } catch (IOException e) {
            // nothing fetched yet: no hot words
        }
        activity.hotWordList.getAdapter().notifyDataSetChanged();
    }
}
