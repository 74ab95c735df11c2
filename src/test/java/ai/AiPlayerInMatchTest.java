/*
 * Plays a match of one Player and one AiPlayer, then drives the AI and its helpers and checks the
 * orders they give and the stock they spend. The @Before method builds the match and fetches the
 * AI as the second player. Each test reads or changes game state only inside onGame calls and lets
 * time pass with frames. Stock is read by index, item id minus one, so index 0 is food.
 */
package ai;

import static app.board.MatchRunner.frames;
import static app.board.MatchRunner.onGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

import app.board.MatchRunner;
import app.board.Player;
import app.game.building.Building;
import app.game.building.Building.BuildingType;
import game.GameScreen;
import game.unit.Unit;
import game.unit.Unit.UnitType;
import game.unit.Villager;
import resource.Resource;

/**
 * An AI opponent in a running match: the orders its turns give.
 */
public class AiPlayerInMatchTest {

    private AiPlayer ai;

    @Before
    public void startMatch() throws Exception {
        ArrayList<Player> players = new ArrayList<>();
        players.add(new Player(1, Player.Civilization.values()[0], Player.PlayerColor.values()[0], 1, 500, 500, 500, 500));
        // wood is what this AI lacks most
        players.add(new AiPlayer(2, Player.Civilization.values()[1], Player.PlayerColor.values()[1], 2, 400, 20, 300, 300));
        GameScreen screen = MatchRunner.newMatch(9401, players);
        // Index 1 is the AiPlayer added second; the cast relies on that order.
        ai = onGame(() -> (AiPlayer) screen.getController().getMap().getPlayers().get(1));
    }

    @Test
    public void idleVillagersAreSentForTheScarcestMaterial() throws Exception {
        // Lets the match run two frames so the AI has had turns to hand out jobs before they are
        // read.
        frames(2);
        ArrayList<Villager> villagers = onGame(() -> ai.getVillagers());
        assertFalse(villagers.isEmpty());
        for (Villager v : villagers) {
            assertEquals(Villager.Job.LUMBERJACK, onGame(() -> v.getJob()));
        }
    }

    @Test
    public void anIdleVillagerStillGetsAJobWhenEveryStockPasses9999() throws Exception {
        // Adding 10000 to every item pushes each stock past 9999. The villager is reset to NONE,
        // so the single 0.1-second update must pick a job for it, and wood is still expected.
        Villager.Job job = onGame(() -> {
            for (Resource.Item item : Resource.Item.values()) {
                ai.addResource(item, 10000);
            }
            Villager v = ai.getVillagers().get(0);
            v.setJob(Villager.Job.NONE);
            ai.update(0.1f);
            return v.getJob();
        });
        assertEquals(Villager.Job.LUMBERJACK, job);
    }

    @Test
    public void anAttackTurnPassesOnceEveryBuildingOfTheAiIsDown() throws Exception {
        onGame(() -> {
            // Iterates a copy, so the loop is not disturbed if killing takes a building out of the
            // AI's list.
            for (Building b : new ArrayList<>(ai.getUnits())) {
                b.kill();
            }
            return null;
        });
        // The frames let the world drop the killed buildings, so the check below can expect an
        // empty list.
        frames(2);
        assertTrue(onGame(() -> {
            // The attack turn must finish without throwing on an AI with no buildings, and it must
            // not mark the AI defeated.
            new AiAttacker(ai).attack();
            return ai.getUnits().isEmpty() && !ai.isDefeated();
        }));
    }

    @Test
    public void theTrainerQueuesAVillagerAtTheTownHallAndPaysForIt() throws Exception {
        Building hall = onGame(() -> {
            for (Building b : ai.getUnits()) {
                if (b.getType() == BuildingType.TOWN_HALL) {
                    return b;
                }
            }
            throw new AssertionError("the AI has no town hall");
        });
        int[] paid = onGame(() -> {
            // The food before and after one trainUnit call gives the price paid, and the queue
            // growth gives the units added.
            int food = ai.getResource(0);
            int queued = hall.getStoredUnits().size();
            new AiTrainer(ai).trainUnit();
            return new int[] { food - ai.getResource(0), hall.getStoredUnits().size() - queued };
        });
        // The price expected is the villager's first level cost.
        assertEquals(UnitType.VILLAGER.getLevelCosts()[0], paid[0]);
        assertEquals(1, paid[1]);
        Unit queued = onGame(() -> hall.getStoredUnits().get(hall.getStoredUnits().size() - 1));
        assertTrue(queued.isVillager());
    }

    @Test
    public void theBuilderPaysForAFoundationAndSendsAVillagerToBuildIt() throws Exception {
        Object[] built = onGame(() -> {
            ai.addResource(Resource.Item.WOOD, 1000);
            AiBuilder builder = new AiBuilder(ai);
            // a type that fits nowhere near the town is given up, so a few turns may be needed
            for (int turn = 0; turn < 20; turn++) {
                // The stock is captured before each turn, so when the building count grows, this
                // snapshot predates the payment.
                int[] stock = { ai.getResource(0), ai.getResource(1), ai.getResource(2), ai.getResource(3) };
                int count = ai.getUnits().size();
                builder.build();
                if (ai.getUnits().size() > count) {
                    // The new building is taken as the last entry of the AI's list.
                    return new Object[] { ai.getUnits().get(ai.getUnits().size() - 1), stock };
                }
            }
            throw new AssertionError("the AI built nothing in 20 turns");
        });
        Building building = (Building) built[0];
        int[] before = (int[]) built[1];
        int[] cost = building.getCosts();
        // A foundation still to be built is expected, not a finished building.
        assertFalse("built at once", onGame(() -> building.isComplete()));
        int[] after = onGame(() -> new int[] { ai.getResource(0), ai.getResource(1), ai.getResource(2), ai.getResource(3) });
        // Each of the four stocks must fall by exactly the cost at that index; for instance, 1020
        // wood and a cost of 100 must leave 920.
        for (int i = 0; i < 4; i++) {
            assertEquals(before[i] - cost[i], after[i]);
        }
        assertTrue("no villager sent", onGame(() -> {
            for (Villager v : ai.getVillagers()) {
                // Only a villager whose goal is this very building and whose job is BUILDER
                // counts.
                if (v.getGoal() == building && v.getJob() == Villager.Job.BUILDER) {
                    return true;
                }
            }
            return false;
        }));
    }
}
