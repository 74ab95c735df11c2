package desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import game.Numbers;

import platform.PlatformServices;

/**
 * Desktop start: runs the game in a window on libGDX's LWJGL3 backend. The platform calls are
 * answered the plain desktop way: messages are printed, pages open in the browser when there is
 * one (else their address is printed), and there is no review to ask for.
 */
public class DesktopLauncher implements PlatformServices {

    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.example.game";
    public static final String FACEBOOK_URL = "https://www.facebook.com/example_page/";

    public static Lwjgl3ApplicationConfiguration createConfiguration() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Numbers");
        config.setWindowedMode(1920, 1080);
        config.setForegroundFPS(60);
        return config;
    }

    public static void main(String[] args) {
        new Lwjgl3Application(new Numbers(new DesktopLauncher()), createConfiguration());
    }

    private void openUrl(String url) {
        if (!Gdx.net.openURI(url)) {
            System.out.println("Open " + url);
        }
    }

    @Override
    public void openStore() {
        openUrl(STORE_URL);
    }

    @Override
    public void showToast(String message) {
        System.out.println(message);
    }

    @Override
    public void openFacebook() {
        openUrl(FACEBOOK_URL);
    }

    @Override
    public void requestReview() {
        System.out.println("Review: not on the desktop");
    }
}
