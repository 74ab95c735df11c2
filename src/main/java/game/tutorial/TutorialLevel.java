package game.tutorial;

import ai.AiPlayer;
import app.board.GameController;
import app.board.Player;
import app.game.building.Building;
import app.game.building.Building.BuildingType;
import app.game.building.CropField;
import entity.Entity;
import game.Game;
import game.Numbers;
import java.util.ArrayList;
import game.map.MapGenerator;
import game.map.World;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import app.ui.tutorial.TutorialEndPanel;
import app.ui.tutorial.TutorialInstructionsPanel;
import app.ui.tutorial.TutorialStartPanel;
import resource.Resource;
import app.save.SaveManager;
import game.technology.Technology;
import com.badlogic.gdx.utils.Timer;
import ui.widget.UiElement;
import game.unit.Unit;

/**
 * Runs the tutorial as numbered steps. A step is marked done by a polled condition or by an event
 * callback, and the level advances one second later.
 */
public class TutorialLevel
        extends GameController {

    //tile position of the enemy start
    public static final int startX, startY;

    //index of current tutorial step
    private int step = 0;

    //overlay objects
    private TutorialStartPanel startPanel = new TutorialStartPanel(this);
    private TutorialEndPanel endPanel = new TutorialEndPanel(this);
    private TutorialInstructionsPanel instructionsPanel = new TutorialInstructionsPanel(this);

    //flags denoting whether the current step is done and whether an action has to be processed
    private boolean stepDone, actionPending;

    //for delayed step processings
    private float stepTimer;

    /**
     * Constructor
     * @param levelID id of the level
     * @param game reference
     * @param map reference
     * @param players player list of the level
     * @param step index of current tutorial step, used for resuming at different steps
     */
    public TutorialLevel(int levelID, Game game, World map, ArrayList<Player> players, int step){
        super(levelID, game, map, players);

        //set start step
        this.step = step;

        //show introduction window
        if(step == 0) initBuildings();
        else {
            // Step 0 shows the introduction window; any other step resumes straight into play.
            resumeTutorial();
        }

        //init flags
        stepDone = false;
        stepTimer = 0f;
        actionPending = false;
    }

    /**
     * Tutorial feature
     * Called after an action.
     * @param action type of the action that has been executed
     */
    private void onCreateAction(UiElement.ElementAction action){
        //give 3*villager costs
        if(getStep() == 7){
            // Only steps 7, 10 and 16 react here, each to one action kind. Cost arrays are indexed
            // by item id minus 1; a food cost of 50 would grant 150.
            if(action == UiElement.ElementAction.CREATE_UNIT){
                getLocalPlayer().addResource(Resource.Item.FOOD,
                        3 * Unit.UnitType.VILLAGER.getLevelCosts()[Resource.Item.FOOD.getId()-1]);
                markStepDone();
            }
        }

        //give create prompted corn
        if(getStep() == 10){
            if(action == UiElement.ElementAction.CREATE_RESOURCE){
                getLocalPlayer().addResource(Resource.Item.FOOD,
                        Resource.CreatureType.CORN.getAmounts()[Resource.Item.FOOD.getId()-1]);
                markStepDone();
            }
        }

        //give technology corn
        if(getStep() == 16) {
            if (action == UiElement.ElementAction.CREATE_TECHNOLOGY) {
                getLocalPlayer().addResource(Resource.Item.FOOD,
                        Resource.CreatureType.CORN.getAmounts()[Resource.Item.FOOD.getId() - 1]);
                markStepDone();
            }
        }
    }

    /**
     * marks the current step as done if its condition is fulfilled
     */
    private void checkStepCondition(){
        // In this switch, return means the condition is not met, and break or break check leads to
        // markStepDone. Steps with no case are marked by the event callbacks below.
        check:
        switch (getStep()){
            //enough wood to build a lumbermill
            case 4: {
                // 20 wood is the threshold for this step.
                if(getLocalPlayer().getResourceOf(Resource.Item.WOOD) < 20) return;
                break;
            }
            //lumbermill built
            case 6: {
                for(Building b : getLocalPlayer().getUnits()){
                    if(b.getType() == BuildingType.LUMBERMILL && b.isComplete())  break check;
                }
                return;
            }
            //4 villagers
            case 8:
                if(getLocalPlayer().getVillagerCount() < 4) return;
                break;
            //field building
            case 9: {
                for(Building b : getLocalPlayer().getUnits()){
                    if(b.getType() == BuildingType.FIELD && b.isComplete()) break check;
                }
                return;
            }
            //field that is not fallow
            case 11: {
                for(Building b : getLocalPlayer().getUnits()){
                    if(b.getType() == BuildingType.FIELD && b.isComplete()){
                        if(!((CropField)b).isFallow()) break check;
                    }
                }
                return;
            }
            //built barrack
            case 13: {
                for(Building b : getLocalPlayer().getUnits()){
                    if(b.getType() == BuildingType.BARRACK && b.isComplete()) break check;
                }
                return;
            }
            //3 swordman and 2 archer
            case 14:
                if(getLocalPlayer().getUnitCount(Unit.UnitType.SWORDMAN) < 3) return;
                if(getLocalPlayer().getUnitCount(Unit.UnitType.BOWMAN) < 2) return;
                break;
            //blacksmith
            case 15: {
                for(Building b : getLocalPlayer().getUnits()){
                    if(b.getType() == BuildingType.BLACKSMITH && b.isComplete()) break check;
                }
                return;
            }
            //shield research
            case 17: {
                if(getLocalPlayer().hasUpgradeType(Technology.TechnologyType.SHIELD)) break;
                return;
            }
            //killed everyone, falls through to the tower check
            case 19: {
                // Falls through into case 20. At step 19, either an empty opponent or a complete
                // tower marks the step, and the second call is absorbed by the stepDone guard.
                if(getPlayers().get(1).getEntities().isEmpty())  markStepDone();
            }
            //towerbuilt
            case 20: {
                for (Building b : getLocalPlayer().getUnits()) {
                    if (b.getType() == BuildingType.TOWER && b.isComplete()) break check;
                }
                return;
            }
            //builtgate and 10walls
            case 21: {
                // Needs at least 10 complete walls and at least one complete gate in the same
                // pass.
                boolean wallsBuilt = false;
                boolean gateBuilt = false;

                int wallCount = 0;
                for(Building b : getLocalPlayer().getUnits()){
                    if(b.getType() == BuildingType.WALL && b.isComplete()) {
                        wallCount++;
                        if(wallCount >= 10) wallsBuilt = true;
                    }
                    if(b.getType() == BuildingType.GATE && b.isComplete()) gateBuilt = true;
                }
                if(!(gateBuilt && wallsBuilt)) return;
                break;
            }
            //built house
            case 22: {
                for(Building b : getLocalPlayer().getUnits()){
                    if(b.getType() == BuildingType.HOUSE && b.isComplete()) break check;
                }
                return;
            }
            //built temple
            case 23: {
                for(Building b : getLocalPlayer().getUnits()){
                    if(b.getType() == BuildingType.TEMPLE && b.isComplete()) break check;
                }
                return;
            }
            //zeus created
            case 24: {
                if(getLocalPlayer().hasUnitType(Unit.UnitType.ZEUS)) {
                    System.out.println("ZEUS CREATED");
                    break;
                }
                return;
            }
            //ai defeated
            case 25: {
                // getPlayers().get(1) is used as the opponent throughout, so the list must hold at
                // least two players.
                if(getPlayers().get(1).isDefeated()) break;
                return;
            }
            default: return;
        }
        markStepDone();
    }

    /**
     * spawns the enemies of the tutorial in the end
     */
    private void placeTownHall(){
        // Only the barrack and house clear resources around them; the town hall and villagers are
        // placed without that check.
        getMap().createBuilding(getPlayers().get(1), startX, startY, BuildingType.TOWN_HALL);

        getMap().createUnit(getPlayers().get(1), startX, startY-4, Unit.UnitType.VILLAGER);
        getMap().createUnit(getPlayers().get(1), startX-4, startY, Unit.UnitType.VILLAGER);

        Building barrack = getMap().createBuilding(getPlayers().get(1), startX + 6, startY-8, BuildingType.BARRACK);
        Building house = getMap().createBuilding(getPlayers().get(1), startX-4, startY + 6, BuildingType.HOUSE);

        //clear resources around the new buildings
        for(Resource r : getMap().getResources()){
            if(r.isInRange(barrack) || r.isInRange(house)) r.collect();
        }
        getMap().removeDeadResources();
    }

    /**
     * spawns single swordman opponent at mapstart
     */
    private void placeSwordsman(){
        int x = 5;
        int y = 5;
        // Fixed tile (5,5). If there are several town halls, the goal is set for each in turn, so
        // the last one listed wins.
        Unit swordsman = getMap().createUnit(getPlayers().get(1), x, y, Unit.UnitType.SWORDMAN);

        for(Building b : getLocalPlayer().getUnits()){
            if(b.getType() == BuildingType.TOWN_HALL){
                swordsman.attack(b);
            }
        }
    }

    /**
     * finishes current step and attempts to load the next
     */
    private void completeStep(){
        // Flags are cleared before advancing, so the new step starts with a fresh one-second
        // timer.
        stepDone = false;
        stepTimer = 0f;

        // Step 25 is the last step: no further step is loaded, and the end panel is shown instead.
        if(step == 25){
            //remove all timer objects
            Timer.instance().clear();

            Numbers.playSound(getMap().getTerrainRenderer().victoryMusic);
            pauseTutorial();
            return;
        }

        nextStep();
    }

    /**
     * increments step, hides the menus and shows the instructions of the new step
     * sets actionPending if the new step needs an action to be processed
     */
    private void nextStep() {
        step++;

        // These steps fire an action in processActions once the instruction panel is dismissed.
        if(step == 6 || step == 8 || step == 11 || step == 17) actionPending = true;

        getMiniMapPanel().hide();
        getCreateResourceScreen().hide();
        getStatsPanel().hide();
        getCreateUnitScreen().hide();
        getCreateBuildingScreen().hide();
        getCreateTechnologyScreen().hide();
        getSettingsPanel().hide();

        refreshUnits();

        System.out.println("STEP = " + getStep());

        //set new title
        getBottomPanel().setInstructionsText(getAssets().stringBundle.get("tutorial.title_" + getStep()));

        //optionally place hidden units
        if (step == 19) placeSwordsman();
        if (step == 25) placeTownHall();
    }

    /**
     * denotes the step as done
     */
    private void markStepDone(){
        if(!stepDone){
            // checkStepCondition calls this every frame while a condition holds; the guard keeps
            // rescale to once per step.
            Numbers.playSound(getMap().getTerrainRenderer().successMusic);
        }
        stepDone = true;
    }

    /**
     * updates level and checks whether the step condition has been reached
     * @param delta time in seconds since last frame
     */
    @Override
    protected void updateWorld(float delta) {
        //tick map
        getMap().update(delta);

        //tick hud and timers
        updateIdle(delta);
        updateAutoSave(delta);

        //update ai singleplayer logic
        for(Player p : getPlayers()){
            // The AI only acts from step 25, so the town hall group placed there stays idle before
            // it.
            if(p.isAi() && step >= 25) ((AiPlayer)p).update(delta);
        }

        //start completion timer if action is done
        if(isStepDone()) {
            // The one-second delay is counted before the condition check, so a step marked done
            // this frame starts counting next frame.
            stepTimer += delta;
            if(stepTimer >= 1f) completeStep();
        }

        //check whether step condition is true
        if(isRunning()) checkStepCondition();
    }

    /**
     * when level ends properly
     */
    public void dispose() {
        exitGame();
        // Finishing the level deletes the tutorial save.
        SaveManager.deleteTutorial();
    }

    /**
     * getter
     * @return end panel
     */
    public TutorialEndPanel getEndPanel(){
        return endPanel;
    }

    /**
     * getter
     * @return instruction panel
     */
    public TutorialInstructionsPanel getInstructionsPanel(){ return instructionsPanel; }

    /**
     * getter
     * @return start layout panel
     */
    public TutorialStartPanel getStartPanel(){
        return startPanel;
    }

    /**
     * getter for current step
     * @return current step index
     */
    public int getStep(){
        return step;
    }

    /**
     * unloads the instruction panel and processes a pending action of the current step
     */
    public void processActions(){
        //step is processed so we can get rid of the helper
        instructionsPanel.hide();

        resumeAllPanels();

        //gen create actions
        if(actionPending){
            if(step == 6) startBuilding();
            if(step == 8) createItem(UiElement.ElementAction.CREATE_UNIT);
            if(step == 11) createItem(UiElement.ElementAction.CREATE_RESOURCE);
            if(step == 17) createItem(UiElement.ElementAction.CREATE_TECHNOLOGY);
            actionPending = false;
        }
    }

    /**
     * hides the start panel
     */
    public void resetBuildings(){
        startPanel.hide();
        startPanel.pauseElements();
    }

    /**
     * getter for flag
     * @return boolean
     */
    public boolean isStepDone(){
        return stepDone;
    }

    /**
     * denotes this level as the tutorial
     * @return true
     */
    @Override
    public boolean isTutorial() {
        return true;
    }

    /**
     * pause tutorial gameplay
     * show end panel
     * hide menus
     */
    public void pauseTutorial() {
        endPanel.show();
        endPanel.resumeElements();

        // Clearing stepDone stops the renderer drawing the done marker behind the end panel.
        stepDone = false;

        Timer.instance().clear();
        state = GameState.PAUSED;

        getHeaderPanel().pauseElements();
        getUnitPanel().hide();
        getGodButtonsPanel().hide();
        getBottomPanel().hide();
        getCreateBuildingScreen().hide();
        getCreateUnitScreen().hide();
        getCreateTechnologyScreen().hide();
    }

    /**
     * shows the instruction panel of the current step
     */
    public void refreshUnits(){
        pauseAllPanels();
        instructionsPanel.show();
    }

    /**
     * marks step 2 done when a target is set
     */
    @Override
    public void onTargetSet(Vector2 target) {
        if(step == 2) markStepDone();
        super.onTargetSet(target);
    }

    /**
     * the opponent's defeat ends no match here: steps 19 and 25 check it
     */
    @Override
    public void onPlayerDefeated(Player who) {
        if(who.getId() == 1) super.onPlayerDefeated(who);
    }

    /**
     * gameplay cannot continue if overlay is rendered
     */
    @Override
    public boolean isBuildMode() {
        // Play is blocked while any of these menus or the instruction panel is visible. The title,
        // stats and resource menus are not checked.
        return !(miniMapPanel.isVisible() || createUnitScreen.isVisible() || createResourceScreen.isVisible()
        || createBuildingScreen.isVisible() || statsPanel.isVisible() || settingsPanel.isVisible() || createTechnologyScreen.isVisible()
        || instructionsPanel.isVisible());
    }

    /**
     * show introduction window and pause the tutorial level
     */
    public void initBuildings(){
        startPanel.show();
        startPanel.resumeElements();

        Timer.instance().clear();
        state = GameState.PAUSED;

        getHeaderPanel().pauseElements();
        getUnitPanel().hide();
        getGodButtonsPanel().hide();
        getBottomPanel().hide();
        getCreateBuildingScreen().hide();
        getCreateUnitScreen().hide();
        getCreateTechnologyScreen().hide();
    }

    /**
     * close introduction window and start tutorial level
     */
    public void startTutorial() {
        resetBuildings();

        //start
        start();
        // The step goes from 0 to 1 here, so onUnitAdded can mark the first step.
        step = 1;

        //show tutorial title
        getBottomPanel().setInstructionsText(getAssets().stringBundle.get("tutorial.title_" + getStep()));

        //show instructions
        refreshUnits();
    }

    /**
     * continues the tutorial level after pausing
     */
    public void resumeTutorial() {
        //start
        start();

        //show tutorial title
        getBottomPanel().setInstructionsText(getAssets().stringBundle.get("tutorial.title_" + getStep()));

        //show instructions
        refreshUnits();
    }

    /**
     * saves the tutorial
     */
    @Override
    public void pause(){
        // Pausing saves with true and resuming saves with false.
        SaveManager.saveTutorial(this, true);
    }

    /**
     * resets the level and clears a pending action
     */
    @Override
    public void reset() {
        super.reset();
        // A pending action does not carry over a reset.
        actionPending = false;
    }

    /**
     * saves the tutorial
     */
    @Override
    public void resume(){
        SaveManager.saveTutorial(this, false);
    }

    /**
     * marks step 1 done when a villager is added
     */
    @Override
    public void onUnitAdded(Entity unit) {
        if(step == 1 && unit.isUnit()){
            if(((Unit)unit).isVillager()) {
                markStepDone();
            }
        }

        super.onUnitAdded(unit);
    }

    /**
     * marks step 3 done for wood and step 12 done for a field
     */
    @Override
    public void onBuildingDone(Entity entity) {
        if(step == 3 && entity.isResource()){
            if(((Resource)entity).getItemType() == Resource.Item.WOOD) {
                markStepDone();
            }
        }
        if(step == 12 && entity.isBuilding()){
            if(((Building)entity).isField()) {
                markStepDone();
            }
        }

        super.onBuildingDone(entity);
    }

    /**
     * mark step when a task is added while more than one entity is selected
     */
    @Override
    public void onTaskAdded(Rectangle task) {
        super.onTaskAdded(task);
        // Step 18 needs more than one selected entity. The super call runs first, and the same
        // check repeats in the next two callbacks.
        if(step == 18 && getSelection().size() > 1) markStepDone();
    }

    /**
     * mark step when a soldier is added while more than one entity is selected
     */
    @Override
    public void onSoldierAdded(Unit soldier) {
        super.onSoldierAdded(soldier);
        if(step == 18 && getSelection().size() > 1) markStepDone();
    }

    /**
     * mark step when a villager is removed while more than one entity is selected
     */
    @Override
    public void onVillagerRemoved(Unit villager) {
        super.onVillagerRemoved(villager);
        if(step == 18 && getSelection().size() > 1) markStepDone();
    }

    /**
     * mark step when wood is gathered
     */
    @Override
    public void startBuilding() {
        super.startBuilding();

        if(step == 5){
            // Step 5 grants exactly the lumbermill's wood cost before marking the step done.
            getLocalPlayer().addResource(Resource.Item.WOOD,
                    BuildingType.LUMBERMILL.getCosts()[Resource.Item.WOOD.getId()-1]);
            markStepDone();
        }
    }

    /**
     * processes the action and rewards it if the current step expects it
     * @param type ActionType
     */
    @Override
    public void createItem(UiElement.ElementAction type) {
        // The base handling runs before the tutorial reward.
        super.createItem(type);
        onCreateAction(type);
    }

    static{
        // Index 1 is the second start of a two-player map. A start value of 2 gives tile 2*7+3 =
        // 17.
        startX = MapGenerator.startsFor2[1][0] * 7 + 3;
        startY = MapGenerator.startsFor2[1][1] * 7 + 3;
    }
}
