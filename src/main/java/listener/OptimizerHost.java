package listener;

/**
 * The activity hosting the net optimizer page; it asks the user for a permission by request code
 * (120 is the VPN consent).
 */
public interface OptimizerHost {
    void requestPermission(int requestCode);
}
