package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's option list: one row per added option. */
public class class_353 {
    public final List<class_7172<?>> rows = new ArrayList<>();

    public void method_20406(class_7172<?> option) { rows.add(option); }
}
