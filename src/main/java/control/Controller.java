package control;

import ai.AiPlayer;

import app.assets.AssetLoader;
import app.board.Player;
import app.save.SaveData;
import app.save.SaveManager;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;

import game.GameApp;
import game.Numbers;
import game.map.MapGenerator;
import game.map.World;

import java.util.ArrayList;

import platform.PlatformServices;

import text.Menu;

import ui.screen.AboutScreen;
import ui.screen.MainMenuScreen;
import ui.screen.SettingsScreen;
import ui.screen.StatsScreen;
import ui.widget.ElementList;
import ui.widget.UiElement;

/**
 * Host of the main menu and its dialogs (about, settings, statistics): opens the screens the
 * menu's buttons ask for.
 */
public class Controller extends MenuHost {

    private final MainMenuScreen mainMenu;
    private final AboutScreen about;
    private final SettingsScreen settings;
    private final StatsScreen stats;

    public Controller(Numbers numbers) {
        super(numbers);
        mainMenu = new MainMenuScreen(this);
        about = new AboutScreen(this);
        settings = new SettingsScreen(this);
        stats = new StatsScreen(this);
    }

    /**
     * The element list the menus register their elements in.
     */
    public ElementList getElements() {
        return elements;
    }

    /**
     * The assets the menus draw with.
     */
    public AssetLoader getAssets() {
        return numbers.getAssets();
    }

    public PlatformServices getPlatform() {
        return numbers.getPlatform();
    }

    public Numbers getNumbers() {
        return numbers;
    }

    public MainMenuScreen getMainMenu() {
        return mainMenu;
    }

    public AboutScreen getAbout() {
        return about;
    }

    public SettingsScreen getSettings() {
        return settings;
    }

    public StatsScreen getStats() {
        return stats;
    }

    public void showMainMenu() {
        about.hide();
        settings.hide();
        stats.hide();
        mainMenu.show();
        mainMenu.resumeElements();
    }

    /**
     * A dialog opens over the main menu, whose buttons wait until it closes.
     */
    private void openDialog(Menu dialog) {
        mainMenu.pauseElements();
        dialog.show();
    }

    public void openAbout() {
        openDialog(about);
    }

    public void openSettings() {
        openDialog(settings);
    }

    public void closeSettings() {
        showMainMenu();
    }

    public void openStats() {
        openDialog(stats);
    }

    public void startNewGame() {
        numbers.changeScreen(new GameApp(numbers));
    }

    public void resumeGame() {
        numbers.changeScreen(new app.core.ResumeHost(numbers));
    }

    /**
     * Goes on with the saved tutorial, or starts it on a new map laid out for it, with one AI
     * player whose town comes later in the tutorial. The player starts with an empty stock: the
     * steps have it gather wood and hand out what they then ask to be spent.
     */
    public void openTutorial() {
        FileHandle file = SaveManager.getTutorialFile();
        if (file != null) {
            SaveData save = SaveManager.readSave(file);
            numbers.startTutorial(save.getWorld(), save.getPlayers(), save.getStep());
            return;
        }
        ArrayList<Player> players = new ArrayList<Player>();
        players.add(new Player(1, Player.Civilization.GREEK, Player.PlayerColor.BLUE, 1, 0, 0, 0, 0));
        players.add(new AiPlayer(2, Player.Civilization.VIKING, Player.PlayerColor.RED, 2, 400, 400, 200, 200));
        World world = new MapGenerator(10, 100, 10).generateIslands(121, World.MapType.CLASSIC, players);
        numbers.startTutorial(world, players, 0);
    }

    @Override
    protected void route(UiElement element) {
        switch (element.getImage().getScreenType()) {
            case MAIN:
                mainMenu.onAction(element);
                break;
            case ABOUT:
                about.onAction(element);
                break;
            case SETTINGS:
                settings.onAction(element);
                break;
            case STATS:
                stats.onAction(element);
                break;
            default:
                break;
        }
    }

    /**
     * Back closes an open dialog.
     */
    @Override
    public boolean keyUp(int keycode) {
        if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE)
                && (about.isVisible() || settings.isVisible() || stats.isVisible())) {
            showMainMenu();
            return true;
        }
        return false;
    }

    @Override
    public void show() {
        super.show();
        Numbers.playMusic(AssetLoader.menuMusic);
    }

    @Override
    protected void renderMenus() {
        mainMenu.render(batch, camera);
        about.render(batch, camera);
        settings.render(batch, camera);
        stats.render(batch, camera);
    }
}
