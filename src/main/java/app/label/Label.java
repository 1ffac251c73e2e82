/*
 * Label with an integer kind and a text value, whose toString format depends on the kind. The
 * no-argument constructor builds a kind-1 label with a fixed value.
 */
package app.label;

import java.util.logging.Logger;

import app.diagnostics.LoggerHolder;

public final class Label
{
    public final int kind;
    public       String value;
    
    public Label(final int kind)
    {
        this.kind = kind;
    }
    
    public Label(final String value)
    {
        this.kind = 2;
        this.value = value;
    }
    
    public Label()
    {
        this.kind = 1;
        // Reading the field makes sure LoggerHolder is initialized.
        final Logger logger = LoggerHolder.LOGGER;
        this.value = "@CawcaFr";
    }
    
    @Override public String toString()
    {
        // Kind 1 returns the value as is, and kind 2 wraps it, so new Label("x") prints <x>; any
        // other kind falls back to Object.toString.
        switch (this.kind)
        {
            case 1 ->
            {
                return this.value;
            }
            
            case 2 ->
            {
                return '<' + this.value + '>';
            }
        }
        
        return super.toString();
    }
}
