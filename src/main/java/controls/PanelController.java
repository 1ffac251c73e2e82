package controls;

/**
 * Type of the game panel's panelController field. The sheet members ClickDispatcher case 7 reads
 * (sheetState, SheetConfig) belong to a library sheet and are not written here.
 */
public class PanelController {
}
