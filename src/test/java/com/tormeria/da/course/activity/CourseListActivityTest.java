package com.tormeria.da.course.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormeria.common.network.entity.course.CourseMainSection;
import com.tormeria.da.R;
import com.tormeria.da.StandInLogin;
import com.tormeria.da.course.fragment.CourseListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInLogin.server();
    }

    /** One tab per course type from the server; each tab lists that type's courses. */
    @Test
    public void browseCoursesByType() throws Exception {
        StandInLogin.login();
        CourseListActivity screen = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpage);
        StandInLogin.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("Beginner", pager.getAdapter().getPageTitle(0));
        assertEquals("Strength", pager.getAdapter().getPageTitle(1));

        StandInLogin.waitFor(() -> names(screen, 0).size() == 2);
        assertEquals(List.of("Morning Stretch", "Easy Walk"), names(screen, 0));
        pager.setCurrentItem(1);
        StandInLogin.waitFor(() -> names(screen, 1).size() == 1);
        assertEquals(List.of("Core Basics"), names(screen, 1));
    }

    private static List<String> names(CourseListActivity screen, int page) {
        List<String> out = new ArrayList<>();
        CourseListFragment tab = (CourseListFragment) ((androidx.fragment.app.FragmentPagerAdapter)
                ((ViewPager) screen.findViewById(R.id.viewpage)).getAdapter()).getItem(page);
        if (tab.getView() == null) {
            return out;
        }
        RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((CourseMainSection) o).getName());
        }
        return out;
    }
}
