package com.dalnolin.app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnolin.app.R;
import com.dalnolin.app.TestSupport;
import com.dalnolin.app.model.Book;
import com.dalnolin.app.model.Course;
import com.dalnolin.app.model.Post;
import com.dalnolin.app.model.Product;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/** The rows of the four list adapters: an ad row at 0 and every fourth row, items mapped past them. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {
    @Rule
    public final TestRule newProcess = TestSupport.newProcess();

    @Test
    public void adRowsAndItemRowsOfTheListAdapters() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        check(activity, Book.class, BookAdapter::new, R.id.tvBookTitle);
        check(activity, Post.class, PostAdapter::new, R.id.tvPostTitle);
        check(activity, Product.class, ProductAdapter::new, R.id.tvProductTitle);
        check(activity, Course.class, CourseAdapter::new, R.id.tvCourseTitle);
    }

    // 4 items give 4 rows (no added ad row); 10 give 12, ads at 0, 4, 8, and row r shows item r - r / 4.
    private static <T> void check(Activity activity, Class<T> type,
            BiFunction<Activity, List<T>, ? extends RecyclerView.Adapter<RecyclerView.ViewHolder>> make, int titleId) {
        List<T> items = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = make.apply(activity, items);
        for (int i = 0; i < 10; i++) {
            if (i == 4) assertEquals(4, adapter.getItemCount());
            items.add(new Gson().fromJson("{'title':'t" + i + "','created_at':'2023-01-02 10:00:00'}", type));
        }
        assertEquals(12, adapter.getItemCount());
        for (int row = 0; row < 12; row++) {
            assertEquals(row % 4 == 0 ? BookAdapter.VIEW_TYPE_AD : BookAdapter.VIEW_TYPE_CONTENT, adapter.getItemViewType(row));
        }
        for (int row : new int[]{1, 5, 11}) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), BookAdapter.VIEW_TYPE_CONTENT);
            adapter.bindViewHolder(holder, row);
            assertEquals("t" + (row - row / 4), ((TextView) holder.itemView.findViewById(titleId)).getText().toString());
        }
    }
}
