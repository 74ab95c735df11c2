/*
 * Round-trips units through XML. reload writes a unit with Unit.save into a string, parses that
 * string with XmlReader and rebuilds the unit with Unit.loadUnit against the same world. The test
 * checks that a ram and a catapult come back with their own types, that the ram is the RamUnit
 * class, and that the ram keeps the same owner object.
 */
package game.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.StringWriter;
import java.util.ArrayList;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlWriter;

import app.board.Player;
import game.map.World;

/**
 * A unit written by Unit.save and read back by Unit.loadUnit keeps its kind.
 */
public class UnitSaveTest {

    private static Unit reload(Unit unit, World world) throws Exception {
        StringWriter text = new StringWriter();
        unit.save(new XmlWriter(text));
        return Unit.loadUnit(new XmlReader().parse(text.toString()), world);
    }

    @Test
    public void aSavedRamLoadsAsARamAndACatapultAsACatapult() throws Exception {
        ArrayList<Player> players = new ArrayList<>();
        // Enum values()[0] picks any valid civilization and colour, since the test cares only
        // about unit kinds.
        Player owner = new Player(1, Player.Civilization.values()[0], Player.PlayerColor.values()[0], 1, 0, 0, 0, 0);
        players.add(owner);
        World world = new World(16, World.MapType.values()[0], players);

        Unit ram = reload(Unit.createAt(world, owner, new Vector2(100, 100), Unit.UnitType.RAM), world);
        Unit catapult = reload(Unit.createAt(world, owner, new Vector2(200, 100), Unit.UnitType.CATAPULT), world);

        assertEquals(Unit.UnitType.RAM, ram.getType());
        assertEquals(RamUnit.class, ram.getClass());
        assertEquals(Unit.UnitType.CATAPULT, catapult.getType());
        // assertSame: loading must resolve the owner to the Player object already in the world's
        // list, not an equal copy.
        assertSame(owner, ram.getOwner());
    }
}
