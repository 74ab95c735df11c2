package ai;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import app.board.Player;

import app.game.building.Building;

import game.map.World;

import game.unit.Villager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import resource.Resource;

import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

/**
 * The AiPlayer can be controlled by the computer. It extends the Player class,
 * adding in a randomized decision making process that is loosely affected by
 * various helper classes in the package.
 *
 * @see Player
 * @see AiBuilder
 * @see AiAttacker
 * @see AiTrainer
 */
public class AiPlayer extends Player {

    /**
     * builder, trainer and attacker stay null until initAi() runs, and map stays null until
     * setMap(). update() and the chosen actions use all of them.
     */
    private AiAttacker attacker;
    private World map;
    private AiBuilder builder;
    private AiTrainer trainer;
    private float actionTimer;
    private float buildTimer;
    private Random random;

    public enum Action {BUILD, ATTACK, CREATE_UNIT, CREATE_TECHNOLOGY, CREATE_RESOURCE, NOTHING}

    public AiPlayer(int id, Civilization army, PlayerColor color, int teamNum, int food, int wood, int gold, int stone) {
        super(id, army, color, teamNum, food, wood, gold, stone);
        actionTimer = 0;
        buildTimer = 0;
        random = new Random();

    }

    /**
     * Load an AiPlayer from an XML element.
     *
     * @param e the XML element
     * @return the loaded AiPlayer
     */
    public static AiPlayer loadAiPlayer(XmlReader.Element e) {
        // Keys must match those written by save(). The four resource amounts are passed in the
        // constructor's order: food, wood, gold, stone.
        AiPlayer loaded = new AiPlayer(e.getInt("id"), Civilization.fromId(e.getInt("army")), PlayerColor.fromId(e.getInt("color")), e.getInt("team"), e.getInt("food"),
                e.getInt("wood"), e.getInt("gold"), e.getInt("stone"));
        loaded.setTilePosition(e.getInt("start_col"), e.getInt("start_row"));
        return loaded;
    }

    /**
     * Randomly choose a decision for the Ai to make.
     *
     * @return the chosen action.
     * @see Action
     */
    private Action chooseAction() {
        // Each entry is one equal chance, so BUILD, added three times, weighs three. With only the
        // five fixed entries BUILD is picked 3 times in 5. With all three optional entries it is
        // picked 3 times in 8.
        ArrayList<Action> choices = new ArrayList<>();

        choices.add(Action.ATTACK);

        // building actions are more likely to be chosen
        choices.add(Action.BUILD);
        choices.add(Action.BUILD);
        choices.add(Action.BUILD);

        choices.add(Action.NOTHING);

        // don't exceed the population cap
        if (population < populationCap) {
            choices.add(Action.CREATE_UNIT);
        }

        if (hasBuilding(Building.BuildingType.BLACKSMITH)) {
            choices.add(Action.CREATE_TECHNOLOGY);
        }
        if (hasBuilding(Building.BuildingType.FIELD)) {
            choices.add(Action.CREATE_RESOURCE);
        }

        return choices.get(random.nextInt(choices.size()));
    }

    /**
     * On a tie the first type in enum order is kept.
     */
    private Resource.Item pickLeastGatheredType() {
        Resource.Item[] types = Resource.Item.values();

        Resource.Item leastGatheredItem = null;
        int minimum = Integer.MAX_VALUE;
        for (Resource.Item type : types) {

            // resource ids start at 1, the stored amounts at index 0

            int ind = type.getId() - 1;
            int amount = resources[ind];
            if (amount < minimum) {
                minimum = amount;
                leastGatheredItem = type;
            }
        }
        return leastGatheredItem;
    }

    /**
     * Execute the randomly chosen action in chooseAction().
     */
    private void runAction() {
        Action next = chooseAction();
        // NOTHING has no case, so choosing it does nothing.
        switch (next) {
            case BUILD:
                builder.build();
                break;
            case ATTACK:
                attacker.attack();
                break;
            case CREATE_UNIT:
                trainer.trainUnit();
                break;
            case CREATE_TECHNOLOGY:
                trainer.research();
                break;
            case CREATE_RESOURCE:
                trainer.assignWorker();
                break;
        }
    }

    @Override
    public boolean isAi() {
        return true;
    }

    /**
     * Write the Player.
     *
     * @param xml The XML writer
     * @throws IOException if something goes wrong
     */
    @Override
    public void save(XmlWriter xml) throws IOException {
        // Resource slots 0 to 3 hold food, wood, gold and stone, the same order loadAiPlayer reads back.
        xml.element("player").attribute("id", id).attribute("player_type", 2).attribute("army", army.getId()).attribute("color", color.getId()).attribute("team", team)
                .attribute("food", resources[0]).attribute("wood", resources[1]).attribute("gold", resources[2]).attribute("stone", resources[3])
                .attribute("start_col", tilePos[0]).attribute("start_row", tilePos[1]);
        xml.pop();
    }

    /**
     * Pick a type of villager based on given resource type
     *
     * @param type the type of resource we harvest
     * @return the type of villager job
     * @see Villager.Job
     */
    public Villager.Job jobForResource(Resource.Item type) {
        // With a field, food jobs split evenly between farmer and gatherer. Without one, they
        // always go to gatherer.
        switch (type) {
            case FOOD:
                if (hasBuilding(Building.BuildingType.FIELD)) {
                    if (random.nextBoolean()) {
                        return Villager.Job.FARMER;
                    } else {
                        return Villager.Job.GATHERER;
                    }
                }
                return Villager.Job.GATHERER;
            case WOOD:
                return Villager.Job.LUMBERJACK;
            case GOLD:
                return Villager.Job.GOLD_MINER;
            case STONE:
                return Villager.Job.STONE_MINER;
            default:
                return Villager.Job.NONE;
        }
    }

    public int[] getStartPosition() {
        // Returns the player's own array, so changes made by a caller alter the stored start
        // position.
        return tilePos;
    }

    public Vector2 getPosition() {
        return position;
    }

    public World getMap() {
        return map;
    }

    public boolean hasBuilding(Building.BuildingType buildingType) {
        return getBuildingCount(buildingType) > 0;
    }

    /**
     * Call after setMap(), because the AiBuilder constructor already reads the map's resources.
     */
    public void initAi() {
        // create tools to play with
        builder = new AiBuilder(this);
        trainer = new AiTrainer(this);
        attacker = new AiAttacker(this);
    }

    public void setMap(World map) {
        this.map = map;
    }

    public void update(float dt) {
        // perform an action every X seconds
        actionTimer = actionTimer + dt;
        buildTimer = buildTimer + dt;
        // Resetting to 0 drops the time past the threshold. With dt of 0.3 the action fires on the
        // 17th step, at 5.1 s, and the extra 0.1 s is lost.
        if (actionTimer > 5) {
            actionTimer = 0;

            // run on the game's thread before the next frame, not beside it
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    runAction();
                }
            });

        }
        if (buildTimer > 60) {
            buildTimer = 0;
            // refresh the nearest resources every 60 seconds
            builder.updateGatherers();
        }

        // Each villager gets the type with the lowest stored amount at that moment. For food, the
        // farmer or gatherer choice is made at random per villager.
        ArrayList<Villager> idle = getIdleUnits();
        for (Villager unit : idle) {
            Resource.Item neededResource = pickLeastGatheredType();
            // assign the villager to a new job
            unit.setJob(jobForResource(neededResource));
        }
    }
}
