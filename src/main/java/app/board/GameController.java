/*
 * Runs one match: it holds the players, the world map and the local player's selection, and drives
 * the HUD panels around them. Each tick advances the world, checks auto-save and the end-of-game
 * idle timer, and updates every AI player. Taps reach selectEntity or selectTile, which ask
 * SelectionResolver what the tap means and then either select directly or show floating action
 * buttons. Commands such as moveSelectionTo, attackWith, gatherWith and buildWith then act on
 * every selected unit. The state field and the shared Timer are switched together by start,
 * pauseGame, beginPlacement and the end-of-game idle check, while the open and close methods pause
 * or resume panel elements in pairs.
 */
package app.board;

import java.util.ArrayList;
import java.util.Random;

import ai.AiPlayer;
import app.assets.AssetLoader;
import app.board.CommandIndicator.CommandType;
import app.board.SelectionResolver.SelectAction;
import app.carousel.CarouselRegistry;
import app.stats.Game.Outcome;
import app.save.SaveManager;
import com.badlogic.gdx.utils.Timer;
import text.Menu.ScreenType;
import app.ui.create.ActionButtonsPanel;
import app.ui.create.BottomPanel;
import app.ui.create.CreateBuildingScreen;
import app.ui.create.CreateResourceScreen;
import app.ui.create.CreateTechnologyScreen;
import app.ui.create.CreateUnitScreen;
import app.ui.create.GameEndPanel;
import app.ui.create.GodButtonsPanel;
import app.ui.create.HeaderPanel;
import app.ui.create.MiniMapPanel;
import app.ui.create.PausePanel;
import app.ui.create.SettingsPanel;
import app.ui.create.StatsPanel;
import app.ui.create.UnitPanel;
import app.unit.BaseHero;
import app.game.building.Building;
import game.Game;
import game.Numbers;
import entity.Entity;
import game.map.World;
import game.object.MapObject;
import resource.Resource;
import game.unit.Unit;
import game.unit.Villager;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

public class GameController {

    /**
     * Only start() sets RUNNING; pauseGame and updateIdle set PAUSED, and beginPlacement sets
     * BUILD.
     */
    public enum GameState { RUNNING, PAUSED, BUILD }

    private ArrayList<Player> players = new ArrayList<Player>();
    /**
     * Ordered selection whose index 0 is the head used by SelectionResolver and by the getSelected
     * casts; select, selectInArea and selectSameUnits clear it first, while selectMoreUnits
     * appends.
     */
    private ArrayList<Entity> selection = new ArrayList<Entity>();
    protected GameState state;
    /**
     * Seconds the game-end panel has been visible, accumulated by updateIdle; nothing in this
     * class resets it.
     */
    protected float idleTime;

    /**
     * Read only through getPlayerId; the local player itself is taken from the list, not looked up
     * by this id.
     */
    private int playerId;

    private Game host;

    private Player localPlayer;
    private World map;
    private SelectionResolver resolver;
    private MenuRouter menuRouter;
    private CarouselRegistry carouselRegistry;

    protected HeaderPanel headerPanel;
    protected MiniMapPanel miniMapPanel;
    protected StatsPanel statsPanel;
    protected SettingsPanel settingsPanel;
    protected GameEndPanel gameEndPanel;
    protected UnitPanel unitPanel;
    protected CreateBuildingScreen createBuildingScreen;
    protected CreateUnitScreen createUnitScreen;
    protected CreateResourceScreen createResourceScreen;
    protected CreateTechnologyScreen createTechnologyScreen;
    protected PausePanel pausePanel;
    protected ActionButtonsPanel actionButtonsPanel;
    protected GodButtonsPanel godButtonsPanel;

    protected BottomPanel bottomPanel;

    /**
     * Seconds since the last auto-save; see updateAutoSave.
     */
    protected float autoSaveTimer;

    public GameController(int localPlayerId, Game game, World map, ArrayList<Player> players) {

        this.playerId = localPlayerId;
        this.host = game;
        this.players = players;

        autoSaveTimer = 0f;

        // The first player in the list becomes the local player, whatever localPlayerId says; an
        // empty list throws here, before any panel exists.
        localPlayer = players.get(0);

        // Every player reports back to this controller, for example through onPlayerDefeated, and
        // AI players are initialised before the first tick drives them.
        for (final Player p : players) {
            p.setListener(this);
            if (p.isAi()) {
                ((AiPlayer)p).initAi();
            }
        }

        this.map = map;
        // Built after localPlayer is set, because the resolver tests every ownership against that
        // player.
        this.resolver = new SelectionResolver(localPlayer);
        this.menuRouter = new MenuRouter(this);
        this.carouselRegistry = new CarouselRegistry();

        // All panels are created before start(), which shows and resumes them; start also shows
        // the header a second time.
        headerPanel = new HeaderPanel(this);
        headerPanel.show();

        miniMapPanel = new MiniMapPanel(this);
        statsPanel = new StatsPanel(this);
        settingsPanel = new SettingsPanel(this);
        gameEndPanel = new GameEndPanel(this);
        unitPanel = new UnitPanel(this);
        createBuildingScreen = new CreateBuildingScreen(this);
        createUnitScreen = new CreateUnitScreen(this);
        createResourceScreen = new CreateResourceScreen(this);
        createTechnologyScreen = new CreateTechnologyScreen(this);
        pausePanel = new PausePanel(this);
        actionButtonsPanel = new ActionButtonsPanel(this);
        godButtonsPanel = new GodButtonsPanel(this);
        // Gods are filled in before the bottom panel is built and before start() shows the god
        // panel.
        godButtonsPanel.refreshGods();
        bottomPanel = new BottomPanel(this);

        // Leaves the match RUNNING, with the Timer and the game music started.
        start();

    }

    /*
    * Maps (x, y) to ((2y + x) / 2, (2y - x) / 2); the inverse of toScreen
    */
    public static Vector2 snapToGrid(Vector2 p) {
        // Example: screen (0, 1) becomes grid (1, 1), and toScreen(1, 1) gives (0, 1) back.
        float x = (p.y*2f + p.x) / 2f;
        float y = (p.y*2f - p.x) / 2f;
        return new Vector2(x,y);
    }

    /*
    * Maps (x, y) to (x - y, (x + y) / 2)
    */
    public static Vector2 toScreen(Vector2 p) {
        // Example: (4, 2) maps to (4 - 2, (4 + 2) / 2) = (2, 3), which snapToGrid turns back into
        // (4, 2).
        float x = p.x - p.y;
        float y = (p.x + p.y) / 2f;
        return new Vector2(x,y);
    }

    /**
     * The end panel is shown first, then the outcome is reported through Numbers, and finally the
     * host game is finished.
     */
    private void endGame(boolean won) {
        showGameEnd(won);
        if (won) {
            host.getNumbers().showOutcome(this, Outcome.VICTORY);
        } else {
            host.getNumbers().showOutcome(this, Outcome.DEFEAT);
        }
        host.finish();
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    /**
     * Screen x and y place the floating buttons. With an empty selection the resolver always
     * answers SELECT, so a first tap simply selects e. Example: a villager head tapping an enemy
     * unit yields ATTACK, which is offered as a button rather than performed.
     */
    public void selectEntity(Entity e, float x, float y) {
        SelectAction action = resolver.resolveAction(selection, e);
        SelectAction alt = resolver.resolveIgnored(selection, e);
        if (action == SelectAction.SELECT) {
            select(e);
        } else {
            actionButtonsPanel.showAt(x, y, action, alt, null, e);
            actionButtonsPanel.show();
        }
    }

    public Game getHost() {
        return host;
    }

    /**
     * Does nothing with an empty selection; an own unit at the head gets a MOVE button for the
     * point, anything else clears the selection.
     */
    public void selectTile(Vector2 point, float x, float y) {
        if (!selection.isEmpty()) {
            SelectAction action = resolver.resolveRelease(selection.get(0));
            if (action == SelectAction.RELEASE) {
                clearSelection();
            } else {
                actionButtonsPanel.showAt(x, y, action, null, point, null);
                actionButtonsPanel.show();
            }
        }
    }

    /**
     * Casts the head of the selection to Building and throws if the selection is empty or its head
     * is another kind; getSelectedResource and getSelectedUnit follow the same rule.
     */
    public Building getSelectedBuilding() {
        return (Building)selection.get(0);
    }

    /**
     * Delta is in seconds, as updateAutoSave and updateIdle count it.
     */
    public void tick(float delta) {
        updateWorld(delta);
    }

    public UnitPanel getUnitPanel() {
        return unitPanel;
    }

    /*
    * Auto-saves the game every 300 seconds.
    */
    protected void updateAutoSave(float delta) {
        // The timer is reset to zero rather than reduced by 300, so any overshoot is dropped:
        // 299.9 plus a 0.2 tick saves at 300.1 and restarts at 0.
        autoSaveTimer += delta;
        if (autoSaveTimer >= 300f) {
            autoSave();
            autoSaveTimer = 0f;
        }
    }

    /*
    * Pauses the game once the game-end panel has been visible for 3 seconds.
    */
    protected void updateIdle(float delta) {
        if (gameEndPanel.isVisible()) {
            // Because idleTime is never reset, once it reaches 3 every later tick repeats the
            // Timer stop, the pause and showStats.
            idleTime += delta;
            if (idleTime >= 3f) {
                Timer.instance().stop();
                state = GameState.PAUSED;
                gameEndPanel.showStats();
            }
        }
    }

    public Resource getSelectedResource() {
        return (Resource)selection.get(0);
    }

    protected void updateWorld(float delta) {
        // Per tick the world advances first, then the save and end-of-game checks run, then the AI
        // players update, so AI decisions see the world as already advanced this tick.
        map.update(delta);
        updateAutoSave(delta);
        updateIdle(delta);
        for (final Player p : players) {
            if (p.isAi()) {
                ((AiPlayer)p).update(delta);
            }
        }
    }

    public Unit getSelectedUnit() {
        return (Unit)selection.get(0);
    }

    public void increaseZoom() {
        // The zoom level lives in static Numbers state, and the camera is then given the new
        // level; decreaseZoom works the same way.
        Numbers.increaseZoom();
        host.getCamera().setZoom(Numbers.getZoomLevel());
    }

    public SettingsPanel getSettingsPanel() {
        return settingsPanel;
    }

    public void decreaseZoom() {
        Numbers.decreaseZoom();
        host.getCamera().setZoom(Numbers.getZoomLevel());
    }

    public StatsPanel getStatsPanel() {
        return statsPanel;
    }

    public HeaderPanel getHeaderPanel() {
        return headerPanel;
    }

    public UiElement getElementAt(Vector2 point) {
        return menuRouter.findElementAt(point);
    }

    /*
    * Returns the first unit, building, pig, resource or map object at the point, or null.
    */
    public Entity getEntityAt(Vector2 point) {
        // Hit-test order is each player's units, then that player's buildings, player by player,
        // then the pigs, resources, then map objects; where entities overlap, the first match wins.
        for (final Player p : players) {
            for (final Unit u : p.getEntities()) {
                if (u.containsPoint(point)) {
                    return u;
                }
            }
            for (final Building b : p.getUnits()) {
                if (b.containsPoint(point)) {
                    return b;
                }
            }
        }
        for (final Unit pig : map.getPigs()) {
            if (pig.containsPoint(point)) {
                return pig;
            }
        }
        for (final Resource r : map.getResources()) {
            if (r.containsPoint(point)) {
                return r;
            }
        }
        for (final MapObject o : map.getMapObjects()) {
            if (o.containsPoint(point)) {
                return o;
            }
        }
        return null;
    }

    public World getMap() {
        return map;
    }

    /**
     * The player is removed from the host before any check. A loss by id 1 ends the match as a
     * defeat. Any other loss ends it as a victory only when every player except id 1 that is an
     * enemy of the local player reports isDefeated. Example: with enemies 2 and 3, the fall of 2
     * while 3 stands does nothing; once both report defeated, endGame(true) runs.
     */
    public void onPlayerDefeated(Player who) {
        host.removePlayer(who);
        if (who.getId() == 1) {
            //Defeat
            endGame(false);
        } else {
            boolean won = true;
            for (final Player p : players) {
                if (p.getId() != 1 && p.isEnemyOf(getLocalPlayer()) && !p.isDefeated()) {
                    won = false;
                }
            }
            if (won) {
                endGame(won);
            }
        }
    }

    /**
     * Resumes the four HUD panels paused by createItem, then hides only the matching create
     * screen; any other ScreenType only resumes the panels.
     */
    public void closeScreen(ScreenType which) {

        headerPanel.resumeElements();
        godButtonsPanel.resumeElements();
        bottomPanel.resumeElements();
        unitPanel.resumeElements();

        switch (which) {
            case CREATE_RESOURCE:
                createResourceScreen.hide();
                break;
            case CREATE_TECHNOLOGY:
                createTechnologyScreen.hide();
                break;
            case CREATE_UNIT:
                createUnitScreen.hide();
                break;
            default:
                break;
        }

    }

    public void hideActionButtons() {
        if (actionButtonsPanel.isVisible()) {
            actionButtonsPanel.hide();
        }
    }

    /**
     * openMap, openSettings and showStats pause the HUD panels, and these close counterparts hide
     * their panel and resume the HUD.
     */
    public void closeMiniMap() {
        miniMapPanel.hide();
        resumeAllPanels();
    }

    public void closeMenu() {
        settingsPanel.hide();
        resumeAllPanels();
    }

    public void closeStats() {
        statsPanel.hide();
        resumeAllPanels();
    }

    public boolean isBuildState() {
        return state == GameState.BUILD;
    }

    public boolean isRunning() {
        return state == GameState.RUNNING;
    }

    public boolean isTutorial() {
        return false;
    }

    /**
     * Needs a non-empty selection of Units. The head is cast and told onIdle after the orders, and
     * a non-Unit entry throws ClassCastException. The MOVE overlay is placed at the target first.
     */
    public void moveSelectionTo(Vector2 target) {
        map.initOverlay(target, CommandType.MOVE);
        // A single unit goes straight to target; a group is spread into a formation around target.
        if (selection.size() == 1) {
            moveUnit((Unit)selection.get(0), target);
        } else {
            moveGroup(selection, target);
        }
        ((Unit)selection.get(0)).onIdle();
        onTargetSet(target);
    }

    protected void moveUnit(Unit unit, Vector2 to) {
        // Every move stops the unit before moveTo; the string passed to stop names this caller.
        unit.stop("GameController.moveUnit()");
        unit.moveTo(to);
    }

    public Building copyBuilding(Building at) {
        return map.cloneBuilding(at);
    }

    protected void moveGroup(ArrayList<Entity> selection, Vector2 to) {
        // Destinations are matched to units by index, so the formation must return at least one
        // point per selected entity, in selection order; SOUTH_WEST is passed as the formation
        // direction.
        ArrayList<Vector2> destinations = FormationHelper.buildFormation(to, selection, Unit.Direction.SOUTH_WEST);
        for (int j = 0; j < selection.size(); j++) {
            final Unit u = (Unit)selection.get(j);
            moveUnit(u, destinations.get(j));
        }
    }

    public void attackWith(Entity who) {
        // The ATTACK overlay is placed at the target's center. Every selected entity is then cast
        // to Unit, stopped and ordered to attack.
        map.initOverlay(who.getCenter(), CommandType.ATTACK);
        for (final Entity e : selection) {
            final Unit u = (Unit)e;
            u.stop("GameController.attack()");
            u.attack(who);
        }
    }

    /**
     * True only while none of the seven listed screens is visible; the building screen is not
     * among them, so placing a building still counts as build mode.
     */
    public boolean isBuildMode() {
        return
                !createTechnologyScreen.isVisible() &&
                        !createUnitScreen.isVisible() &&
                        !createResourceScreen.isVisible() &&
                        !statsPanel.isVisible() &&
                        !miniMapPanel.isVisible() &&
                        !settingsPanel.isVisible() &&
                            !gameEndPanel.isVisible();
    }

    /**
     * autoSave and saveGame differ only in the flag handed to SaveManager, true here and false for
     * saveGame.
     */
    public void autoSave() {
        SaveManager.saveGame(this, true);
    }

    public void saveGame() {
        SaveManager.saveGame(this, false);
    }

    public void pauseGame() {

        // Stops the shared Timer and the music before switching state, and start() reverses these
        // steps; the header is paused, not hidden, and the pause panel is shown last.
        Timer.instance().stop();
        stopMusic();
        state = GameState.PAUSED;
        headerPanel.pauseElements();

        unitPanel.hide();
        godButtonsPanel.hide();
        bottomPanel.hide();
        createBuildingScreen.hide();
        createUnitScreen.hide();
        createTechnologyScreen.hide();

        pausePanel.show();

    }

    /**
     * With a selection, back only hides the unit panel and keeps the selection; with none it
     * pauses the match.
     */
    public void goBack() {
        System.out.println("BACK");
        if (getSelection().size() > 0) {
            unitPanel.hide();
        } else {
            pauseGame();
        }
    }

    public void startPower(BaseHero fromWhom) {
        // Nothing happens until the hero's power is full; the hero is stopped before it enters
        // power mode.
        if (fromWhom.isPowerFull()) {
            fromWhom.stop("GameController.power()");
            fromWhom.enterPowerMode();
        }
    }

    public boolean canSelectMore() {
        // Selection cap of 8, also enforced inside selectSameUnits; selectInArea and
        // selectMoreUnits add entities without checking it.
        return selection.size() < 8;
    }

    public void clearSelection() {
        // Each entity is deselected before the list is emptied so none keeps its selected mark;
        // then the gods are reset and the unit panel and floating buttons are hidden.
        for (final Entity e : selection) {
            e.deselect();
        }
        selection.clear();
        godButtonsPanel.resetGods();
        unitPanel.hide();
        hideActionButtons();
    }

    /**
     * Pauses the elements of the four HUD panels without hiding them; resumeAllPanels undoes this.
     */
    protected void pauseAllPanels() {
        headerPanel.pauseElements();
        unitPanel.pauseElements();
        godButtonsPanel.pauseElements();
        bottomPanel.pauseElements();
    }

    /**
     * Also used to resume from a pause: the unit panel is shown or resumed only when a selection
     * exists.
     */
    public void start() {

        state = GameState.RUNNING;

        headerPanel.show();
        headerPanel.resumeElements();

        godButtonsPanel.show();

        bottomPanel.show();
        if (getSelection().size() > 0) {
            if (unitPanel.isVisible()) {
                unitPanel.resumeElements();
            } else {
                unitPanel.show();
            }
        }
        Timer.instance().start();

        startMusic();

    }

    protected void resumeAllPanels() {
        headerPanel.resumeElements();
        godButtonsPanel.resumeElements();
        bottomPanel.resumeElements();
        unitPanel.resumeElements();
    }

    /**
     * Replaces the whole selection with e, so passing null only clears it; the print reports e and
     * whether it is reachable.
     */
    public void select(Entity e) {
        clearSelection();
        if (e != null) {
            e.select();
            selection.add(e);
            unitPanel.show();
            System.out.println("SELECT (" + e + ") => reachable?" + e.isReachable());
            onUnitAdded(e);
        }
    }

    public void refreshNumbers() {
        host.getNumbers().refresh();
    }

    public void selectIdleUnits() {
        clearSelection();
        // Picks one mobile villager at random and centres the camera on its screen position; with
        // none, the selection stays empty.
        ArrayList<Villager> v = getLocalPlayer().getMobileUnits();
        if (!v.isEmpty()) {
            Entity t = v.get(new Random().nextInt(v.size()));
            select(t);
            host.getCamera().focusOnPoint(toScreen(t.getPosition()));
        }
    }

    /**
     * Each selected Unit is stopped and given the target through attackGoal, and the
     * onBuildingDone hook then receives the target.
     */
    public void gatherWith(Entity what) {
        map.initOverlay(what.getCenter(), CommandType.GATHER);
        for (final Entity e : selection) {
            final Unit u = (Unit)e;
            u.stop("GameController.gather()");
            u.attackGoal(what);
        }
        onBuildingDone(what);
    }

    /**
     * Selects only the local player's entities whose toScreen position lies inside dragArea, which
     * TouchHandler.pinch builds. Each entity is cast to Unit for the owner check. The unit panel
     * appears only if something matched, but onTaskAdded gets the area either way.
     */
    public void selectInArea(Rectangle dragArea) {
        clearSelection();
        for (final Entity e : getLocalPlayer().getEntities()) {
            if (dragArea.contains(toScreen(e.getPosition())) &&
                    ((Unit)e).getOwner().equals(localPlayer)) {
                e.select();
                selection.add(e);
            }
        }
        if (!selection.isEmpty()) {
            unitPanel.show();
        }
        onTaskAdded(dragArea);
    }

    public AssetLoader getAssets() {
        return host.getAssets();
    }

    public void selectMoreUnits(Unit unit) {
        // Appends without clearing the selection or checking the cap of 8.
        unit.select();
        selection.add(unit);
        onSoldierAdded(unit);
    }

    /**
     * Starts from an empty selection and adds units of block's owner that are near block, owned by
     * the local player and of block's type, stopping once 8 are held.
     */
    public void selectSameUnits(Unit block) {
        clearSelection();
        ArrayList<Unit> units = block.getOwner().getEntities();
        for (final Unit u : units) {
            if (block.isNearby(u) && u.getOwner().equals(localPlayer) && u.getType() == block.getType() && selection.size() < 8) {
                u.select();
                selection.add(u);
                unitPanel.show();
            }
        }
        onVillagerRemoved(block);
    }

    public MenuRouter getStage() {
        return menuRouter;
    }

    /**
     * Stops the Timer and enters BUILD; TouchHandler still pans the camera in this state.
     */
    public void beginPlacement() {
        Timer.instance().stop();
        state = GameState.BUILD;
    }

    /**
     * Hides the HUD except the paused header and opens the building screen; the state is left
     * unchanged here.
     */
    public void startBuilding() {

        System.out.print("BUILD");

        headerPanel.pauseElements();

        godButtonsPanel.hide();

        bottomPanel.hide();
        unitPanel.hide();

        createBuildingScreen.show();

    }

    public CarouselRegistry getMenu() {
        return carouselRegistry;
    }

    public CreateBuildingScreen getCreateBuildingScreen() {
        return createBuildingScreen;
    }

    /**
     * The target must be a Building; every selected entity is cast to Unit, stopped and sent to
     * build it.
     */
    public void buildWith(Entity target) {
        map.initOverlay(target.getCenter(), CommandType.BUILD);
        for (final Entity e : selection) {
            ((Unit)e).stop("GameController.build()");
            ((Unit)e).buildAt((Building)target);
        }
    }

    public CreateResourceScreen getCreateResourceScreen() {
        return createResourceScreen;
    }

    /**
     * Pauses the four HUD panels, then rebuilds the chosen screen's list before showing it;
     * closeScreen resumes the panels, and other actions only pause them.
     */
    public void createItem(ElementAction whichScreen) {
        headerPanel.pauseElements();
        godButtonsPanel.pauseElements();
        bottomPanel.pauseElements();
        unitPanel.pauseElements();
        switch (whichScreen) {
            case CREATE_RESOURCE:
                createResourceScreen.createList();
                createResourceScreen.show();
                break;
            case CREATE_TECHNOLOGY:
                createTechnologyScreen.createList();
                createTechnologyScreen.show();
                break;
            case CREATE_UNIT:
                createUnitScreen.createList();
                createUnitScreen.show();
                break;
            default:
                break;
        }
    }

    public CreateTechnologyScreen getCreateTechnologyScreen() {
        return createTechnologyScreen;
    }

    public void showGameEnd(boolean won) {
        pauseAllPanels();
        gameEndPanel.setWon(won);
        gameEndPanel.show();
        // Picks the victory or defeat track from the terrain renderer and hands it to Numbers.
        Numbers.setTrack(won ? map.getTerrainRenderer().victoryTrack : map.getTerrainRenderer().defeatTrack);
    }

    public CreateUnitScreen getCreateUnitScreen() {
        return createUnitScreen;
    }

    public void showMessage(String message) {
        host.logEvent(message);
    }

    public ActionButtonsPanel getActionButtonsPanel() {
        return actionButtonsPanel;
    }

    public void openMap() {
        pauseAllPanels();
        miniMapPanel.show();
    }

    public GameEndPanel getGameEndPanel() {
        return gameEndPanel;
    }

    public void openSettings() {
        pauseAllPanels();
        settingsPanel.show();
    }

    public void showStats() {
        pauseAllPanels();
        statsPanel.show();
    }

    public GodButtonsPanel getGodButtonsPanel() {
        return godButtonsPanel;
    }

    public void startMusic() {
        Numbers.playMusic(map.getTerrainRenderer().gameTrack);
    }

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public void stopMusic() {
        Numbers.stopMusic(map.getTerrainRenderer().gameTrack);
    }

    /**
     * The board renderer is the mini map panel's map, and commitPlacement uses it to convert
     * coordinates.
     */
    public BoardRenderer getBoardRenderer() {
        return miniMapPanel.getMiniMap();
    }

    public void placeAt(Vector2 at) {
        createBuildingScreen.placeAtCursor(at);
    }

    public MiniMapPanel getMiniMapPanel() {
        return miniMapPanel;
    }

    /**
     * Disabled elements are ignored; enabled ones are routed by screen type in MenuRouter.
     */
    public void pressElement(UiElement b) {
        if (b.isEnabled()) {
            menuRouter.routeMenuClick(b);
        }
    }

    public PausePanel getPausePanel() {
        return pausePanel;
    }

    /**
     * Converts the screen position through the mini map's screenToGrid and centres the camera on
     * the result.
     */
    public void commitPlacement(int x, int y) {
        Vector2 screenPoint = getBoardRenderer().screenToGrid(x, y);
        host.getCamera().focusOnPoint(screenPoint);
    }

    public int getPlayerId() {
        return playerId;
    }

    public BottomPanel getBottomPanel() {
        return bottomPanel;
    }

    public ArrayList<Entity> getSelection() {
        return selection;
    }

    /**
     * The app went to the background: a running match is paused.
     */
    public void pause() {
        if (isRunning()) {
            pauseGame();
        }
    }

    /**
     * Back from the background: the match stays paused until the player resumes it.
     */
    public void resume() {
    }

    /**
     * Leaves the match for the main menu; the timer, stopped by the pause or the end of the match,
     * runs again for the menus.
     */
    public void exitGame() {
        stopMusic();
        Timer.instance().start();
        host.getNumbers().returnToMenu();
    }

    /*
    * Hooks for the tutorial, which watches the player's commands and selections.
    */
    public void onUnitAdded(Entity unit) {
    }

    /**
     * moveSelectionTo calls this hook with the destination, as select calls onUnitAdded,
     * gatherWith onBuildingDone, selectInArea onTaskAdded, selectMoreUnits onSoldierAdded and
     * selectSameUnits onVillagerRemoved.
     */
    public void onTargetSet(Vector2 target) {
    }

    public void onBuildingDone(Entity entity) {
    }

    public void onTaskAdded(Rectangle area) {
    }

    public void onSoldierAdded(Unit soldier) {
    }

    public void onVillagerRemoved(Unit villager) {
    }

    public void reset() {
    }

}
