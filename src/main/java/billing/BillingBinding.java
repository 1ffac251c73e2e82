package billing;

import android.view.View;

/**
 * Holds the parts of a screen or row as its callers built them: the subscription screen (root,
 * toolbar, developer header, container, terms text, manage button, product list, subscribe
 * text), the screenshot viewer (root, content, share, image, delete, toolbar), a video thumbnail
 * row (root, title, image), and, for the transport component, its sources and lock.
 */
public final class BillingBinding {
    public final View root;
    public Object toolbar;
    public View header;
    public View container;
    public View termsText;
    /** The screen's main action: the manage button, or the viewer's delete button. */
    public View actionView;
    public View list;
    public View subscribeView;
    public View contentLayout;
    /** The viewer's share button. */
    public View secondaryView;
    public View image;
    public View title;
    public int kind;
    // the transport component's parts
    public Object captureSource;
    public Object contentInfoSource;
    public Object lock;

    /** The subscription screen. */
    public BillingBinding(View root, Object toolbar, View header, View container, View termsText, View manageButton,
                          View productList, View subscribeView) {
        this.root = root;
        this.toolbar = toolbar;
        this.header = header;
        this.container = container;
        this.termsText = termsText;
        this.actionView = manageButton;
        this.list = productList;
        this.subscribeView = subscribeView;
    }

    /** The screenshot viewer: root, content, share button, image, delete button, toolbar. */
    public BillingBinding(View root, View contentLayout, View shareButton, View image, View deleteButton,
                          View toolbar) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.secondaryView = shareButton;
        this.image = image;
        this.actionView = deleteButton;
        this.toolbar = toolbar;
    }

    /** A video thumbnail row: root, title, image. */
    public BillingBinding(View root, int kind, View title, View image) {
        this.root = root;
        this.kind = kind;
        this.title = title;
        this.image = image;
    }

    /** The transport component's parts. */
    public BillingBinding(Object captureSource, int kind, Object contentInfoSource, Object lock) {
        this.root = null;
        this.captureSource = captureSource;
        this.kind = kind;
        this.contentInfoSource = contentInfoSource;
        this.lock = lock;
    }
}
