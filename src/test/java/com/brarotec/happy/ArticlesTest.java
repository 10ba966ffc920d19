/*
 * Checks the articles tab from list to detail screen. With ads off, the main screen's second tab
 * must list 50 rows. Tapping rows 3 and 7 must open an ArticleDetailActivity whose title and
 * content equal the entries at the same indexes of SQLdm.queryZixunList(). The list row's own
 * description must match the entry's getMiaoshu() value.
 */
package com.brarotec.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotec.happy.activty.ArticleDetailActivity;
import com.brarotec.happy.entity.DataModel;
import com.brarotec.happy.util.SQLdm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void listShowsFiftyArticlesAndATapOpensThatOne() {
        Host.adsOff();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabSegment.selectTab(1);
        Host.idle(100);
        RecyclerView list = main.findViewById(R.id.list);
        assertEquals(50, list.getAdapter().getItemCount());
        List<DataModel> articles = SQLdm.queryZixunList();
        String[] opened = new String[2];
        // Two separate positions are used so that the final assertNotEquals can show the detail
        // screen follows the tapped row. This only holds if the database titles at indexes 3 and 7
        // differ.
        int[] rows = {3, 7};
        for (int i = 0; i < rows.length; i++) {
            Host.click(list, rows[i]);
            // findViewHolderForAdapterPosition returns null for rows that are not laid out. This
            // line therefore depends on Host.click having scrolled the row into view first.
            TextView desc = list.findViewHolderForAdapterPosition(rows[i]).itemView.findViewById(R.id.desc);
            assertEquals(articles.get(rows[i]).getMiaoshu(), desc.getText().toString());
            ArticleDetailActivity detail = Host.openNext(ArticleDetailActivity.class);
            opened[i] = ((TextView) detail.findViewById(R.id.title)).getText().toString();
            assertEquals(articles.get(rows[i]).getTitle(), opened[i]);
            assertEquals(articles.get(rows[i]).getContent(), ((TextView) detail.findViewById(R.id.content)).getText().toString());
        }
        assertNotEquals(opened[0], opened[1]);
        // The adapter count is exactly 50, while the query only has to return at least 50. This
        // checks that every index compared above exists in the query result.
        assertTrue(articles.size() >= 50);
    }
}
