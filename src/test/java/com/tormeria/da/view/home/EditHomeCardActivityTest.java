package com.tormeria.da.view.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.tormeria.common.storage.DeviceDao;
import com.tormeria.common.storage.model.HomeCardModel;
import com.tormeria.da.Backend;
import com.tormeria.da.R;
import com.tormeria.da.biz.devicedata.GetDeviceDataBiz;
import com.tormeria.da.view.adapter.CustomizeHomeAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Editing the home cards: hide, show and reorder, saved for the device the home reads its cards for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp") // room for every card, so each one can be tapped
public class EditHomeCardActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.server();
    }

    @Test
    public void cardsAreHiddenShownAndReorderedForTheHome() throws Exception {
        Backend.signedIn();
        DeviceDao.saveLastDeviceMac("C1:22:33:44:55:66");
        EditHomeCardActivity screen = Robolectric.buildActivity(EditHomeCardActivity.class).setup().get();
        RecyclerView shownList = screen.findViewById(R.id.recyclerView);
        RecyclerView hiddenList = screen.findViewById(R.id.recyclerview2);
        CustomizeHomeAdapter shown = (CustomizeHomeAdapter) shownList.getAdapter();
        CustomizeHomeAdapter hidden = (CustomizeHomeAdapter) hiddenList.getAdapter();
        // an unknown device starts with the twelve cards, all shown
        Backend.await("cards", () -> shown.getItemCount() == 12);
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 5), types(shown.getData()));

        tap(shownList, 1); // sleep
        tap(shownList, 2); // weight, now third
        assertEquals(Arrays.asList(1, 3), types(hidden.getData()));
        tap(hiddenList, 1); // weight back, at the end
        drag(shownList, 0, 1); // steps after heart

        List<Integer> expected = Arrays.asList(2, 0, 4, 6, 7, 8, 9, 10, 11, 5, 3);
        assertEquals(expected, types(shown.getData()));
        assertEquals(Arrays.asList(1), types(hidden.getData()));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Backend.await("saved", () -> expected.equals(types(GetDeviceDataBiz.getHomeCardList())));
    }

    /** A tap on the card's add/remove icon. */
    private static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivDel).performClick();
    }

    /** A card picked up, moved over another and let go, as the drag helper reports it. */
    private static void drag(RecyclerView list, int from, int to) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CustomizeHomeAdapter adapter = (CustomizeHomeAdapter) list.getAdapter();
        RecyclerView.ViewHolder source = list.findViewHolderForAdapterPosition(from);
        adapter.getDraggableModule().onItemDragStart(source);
        adapter.getDraggableModule().onItemDragMoving(source, list.findViewHolderForAdapterPosition(to));
        adapter.getDraggableModule().onItemDragEnd(source);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Integer> types(List<HomeCardModel> cards) {
        List<Integer> out = new ArrayList<>();
        for (HomeCardModel card : cards) {
            out.add(card.getType());
        }
        return out;
    }
}
