/*
 * Robolectric tests that check, through one application context, the manifest label, icon, banner
 * and theme, the inflation of the ad video layouts, the reading of ad view attributes, and that
 * every generated R id names its own resource.
 */
package com.solmedor.carparking2018;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    /**
     * Application context through which every test reads resources.
     */
    Context c = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromManifest()
    {
        var a = c.getApplicationInfo();
        assertEquals("Parking Game", c.getString(a.labelRes));
        assertArrayEquals(new int[] {R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector}, new int[] {a.icon, a.banner, a.theme});
    }

    @Test
    public void videoPlayerInflates()
    {
        var v = (ViewGroup) View.inflate(c, R.layout.unityads_view_video_play, null);
        View.inflate(c, R.layout.unityads_button_pause, v);
        View.inflate(c, R.layout.unityads_view_video_paused, v);
        // Assumes the ids in this range are consecutive and that each belongs to a view in one of
        // the three inflated layouts.
        for (int id = R.id.unityAdsMuteButtonSpeakerWaves; id <= R.id.unityAdsAudioToggleView; id++)
        {
            assertNotNull(v.findViewById(id));
        }
    }

    @Test
    public void adViewReadsAttributes()
    {
        var a = c.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "0")
                .addAttribute(R.attr.adSizes, "1").addAttribute(R.attr.adUnitId, "2").build(), R.styleable.AdsAttrs);
        // The distinct values 0, 1 and 2 expose a swapped attribute, which would read as, for
        // example, "102".
        assertEquals("012", a.getString(R.styleable.AdsAttrs_adSize) + a.getString(R.styleable.AdsAttrs_adSizes)
                + a.getString(R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void everyIdResolves() throws Exception
    {
        var r = c.getResources();
        for (var k : R.class.getClasses())
        {
            // Styleable fields hold attribute arrays and indexes rather than resource ids, so they
            // are skipped.
            if (k != R.styleable.class)
            {
                for (var f : k.getFields())
                {
                    // R turns dots in resource names into underscores, so a style named "A.B" is
                    // the field A_B.
                    assertEquals(f.getName(), r.getResourceEntryName(f.getInt(null)).replace('.', '_'));
                }
            }
        }
    }
}
