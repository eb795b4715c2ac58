/*
 * Sixteen constants, M1 to M16, each overriding toString to return an Android-style application
 * package identifier instead of its own name. Code that prints, concatenates or compares these
 * constants through toString gets the package string, while name() and valueOf still use the short
 * M-numbered names. Each constant body makes its value an anonymous subclass, so getClass()
 * differs from MockAppsEnum and getDeclaringClass() must be used to get the enum type.
 */
package com.solbetra.eskamobile.Enum;

public enum MockAppsEnum {

    M1 {
        // Every override returns a string literal, so a constant's toString result is fixed and
        // never null.
        @Override
        public String toString() {
            return "com.blogspot.newapphorizons.fakegps";
        }
    },

    M2 {
        @Override
        public String toString() {
            return "fakegps.fakelocation.mocklocation.gpsfaker";
        }
    },
    M3 {
        @Override
        public String toString() {
            return "project.listick.fakegps";
        }
    },

    M4 {
        @Override
        public String toString() {
            return "com.discipleskies.mock_location_spoofer";
        }
    },
    M5 {
        @Override
        public String toString() {
            return "com.hopefactory2021.fakegpslocation";
        }
    },

    M6 {
        @Override
        public String toString() {
            return "com.just4funtools.fakegpslocationprofessional";
        }
    },
    M7 {
        @Override
        public String toString() {
            return "com.incorporateapps.fakegps.fre";
        }
    },
    M8 {
        @Override
        public String toString() {
            return "com.mock.cartage";
        }
    },

    M9 {
        @Override
        public String toString() {
            return "com.lexa.fakegps";
        }
    },
    M10 {
        @Override
        public String toString() {
            return "com.mocker.mockloc";
        }
    },

    M11 {
        @Override
        public String toString() {
            return "com.irocket.locspoof";
        }
    },
    M12 {
        @Override
        public String toString() {
            return "com.locationchanger";
        }
    },

    M13 {
        @Override
        public String toString() {
            return "com.rasfar.mock.location";
        }
    },
    M14 {
        @Override
        public String toString() {
            return "com.ninja.toolkit.pulse.fake.gps.pro";
        }
    },
    M15 {
        @Override
        public String toString() {
            return "top.tinysoft.fakegps";
        }
    },
    M16 {
        @Override
        public String toString() {
            // The trailing comma after M16 is legal Java and adds no constant.
            return "fr.dvilleneuve.lockito";
        }
    },
}
