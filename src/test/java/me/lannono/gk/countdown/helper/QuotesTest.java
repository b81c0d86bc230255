/*
 * Tests where WelcomeRepository gets its quotes and sprint URL: the bundled data when no online
 * values exist, and numbered online pages when the configuration file holds them. The repository
 * is fetched from the application's injector.
 */
package me.lannono.gk.countdown.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.lannono.gk.countdown.AppTest;
import me.lannono.gk.countdown.entity.WelcomeClass;

import org.junit.Test;

import roboguice.RoboGuice;

public class QuotesTest extends AppTest {

    private static WelcomeRepository repository() {
        return RoboGuice.getBaseApplicationInjector(app()).getInstance(WelcomeRepository.class);
    }

    @Test
    public void quotesComeFromTheBundleWithoutOnlinePages() {
        List<WelcomeClass> quotes = repository().loadWelcomeClasses();
        // With no online pages, the bundle gives four quotes, and authors already carry their dash
        // prefix.
        assertEquals(4, quotes.size());
        assertEquals("——韩愈", quotes.get(0).author);
        assertEquals("http://sprint.example/", repository().getSprintUrl());
    }

    @Test
    public void onlinePagesReplaceTheBundleInOrder() {
        // Pages 1, 2 and 4 are stored with page 3 missing; the expected two quotes show that
        // reading stops at the first gap.
        app().getSharedPreferences(MobclickAgent.CONFIG_FILE, Context.MODE_PRIVATE).edit()
                .putString("WelcomeTextList", "[{\"title\":\"一\",\"content\":\"c\",\"author\":\"a\",\"time\":5}]")
                .putString("WelcomeTextList2", "[{\"title\":\"二\",\"content\":\"c\"}]")
                .putString("WelcomeTextList4", "[{\"title\":\"四\"}]")
                .putString("sprint_url", "http://online.example/")
                .commit();
        List<WelcomeClass> quotes = repository().loadWelcomeClasses();

        assertEquals(2, quotes.size());
        // A time given in the page is kept as it is.
        assertEquals(5, quotes.get(0).time);
        assertEquals("二", quotes.get(1).title);
        // A page entry with no author gets this fallback text as its author.
        assertEquals("哈哈，出错了", quotes.get(1).author);
        // The online sprint_url replaces the bundled one.
        assertEquals("http://online.example/", repository().getSprintUrl());
    }
}
