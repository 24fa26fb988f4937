/*
 * Holds one Spec string, read and written through its getter and setter.
 */
package com.belsalin.hsl.mode.javabean;

public class DMSData {

    private String Spec;

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String Spec) {
        this.Spec = Spec;
    }


}
