/*
 * A List screen that handles its own commands. Only SELECT_COMMAND, fired when an item is chosen,
 * calls game.inGameCommand, and it passes the commandIndex fixed at construction rather than the
 * chosen item's index.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import main.JumpingSam;

public final class StageMenu extends List implements CommandListener {
	public JumpingSam game;
	public int commandIndex;

	public StageMenu(JumpingSam game, String title, int listType, int commandIndex) {
		super(title, listType);
		this.game = game;
		setCommandListener(this);
		this.commandIndex = commandIndex;
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command == SELECT_COMMAND) {
			game.inGameCommand(commandIndex);
		}
	}
}
