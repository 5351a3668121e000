/*
 * Supplies a fixed catalogue of distribution entries, plus string fragments for image addresses.
 * getDistro builds a new ArrayList on each call and fills it with 305 DistroDataModel objects,
 * each made from a lowercase token and a display label. The six public constants are plain
 * prefixes and suffixes with no joining logic in this class, so any full address has to be
 * assembled by whoever uses them. The class keeps no state between calls, and no call order is
 * required.
 */
package com.alnorel.emran.alnorel.appdata;

import com.alnorel.emran.alnorel.datamodel.DistroDataModel;

import java.util.ArrayList;

/**
 * All members are static, so it is used without an instance; with no constructor declared, Java
 * supplies a public no-argument one, but an object would offer nothing the static members don't.
 */
public class DistributionsName {

    /**
     * Suffix for the full-size screenshot; it holds the same text as END_LOGO_URL, but the two are
     * separate constants, so changing one leaves the other as it is.
     */
    public static final String END_SCREEN_SHOT_URL = ".png";
    /**
     * Suffix for the reduced screenshot; it begins with a hyphen, so appended after a token such
     * as "arch" the name ends in "arch-small.png" and the token does not run straight into the
     * extension.
     */
    public static final String END_SMALL_SCREEN_SHOT_URL = "-small.png";
    /**
     * Prefix for the reduced screenshot; it ends with a slash, so text appended to it lands inside
     * that directory, and it holds the same text as START_SCREEN_SHOT_URL, so full and small
     * images differ only by their suffix.
     */
    public static final String START_SMALL_SCREEN_SHOT_URL = "https://distrowatch.com/images/slinks/";
    /**
     * Worked example for the screenshot pair: START_SCREEN_SHOT_URL + "debian" +
     * END_SCREEN_SHOT_URL gives a string ending in "/slinks/debian.png", while the small prefix
     * and suffix give one ending in "/slinks/debian-small.png".
     */
    public static final String START_SCREEN_SHOT_URL = "https://distrowatch.com/images/slinks/";
    /**
     * Logo prefix names a different directory from the screenshot prefixes; like them it ends with
     * a slash, so a token appended directly needs no separator of its own.
     */
    public static final String START_LOGO_URL = "https://distrowatch.com/images/yvzhuwbpy/";
    /**
     * Logo suffix; each suffix begins with the character that must follow the token, so a token or
     * prefix that carried its own trailing dot or hyphen would end up with it doubled once joined.
     */
    public static final String END_LOGO_URL = ".png";


    /**
     * Returns a newly built list on every call rather than a shared one, so a caller may sort,
     * filter or remove items without affecting any other caller. The price is 305 new objects plus
     * the list itself each time. The result is never null, never empty and holds no null elements.
     */
    public static ArrayList<DistroDataModel> getDistro(){
        // Declared as the concrete ArrayList to match the return type, so callers get index-based
        // random access and can modify their copy freely.
        ArrayList<DistroDataModel> distroDataModels = new ArrayList<>();

        // Each entry passes a lowercase token with no spaces or punctuation first and a display
        // label second. The order of these add calls is the order of the returned list, so index 0
        // is this 3CX entry and index 304 is the Zorin entry.
        distroDataModels.add(new DistroDataModel("3cx", "3CX"));
        distroDataModels.add(new DistroDataModel("4mlinux", "4MLinux"));
        distroDataModels.add(new DistroDataModel("absolute", "Absolute"));
        // The label contains a non-ASCII letter, so the source must be compiled with the encoding
        // the file is saved in; on a mismatch the label comes out garbled, while the ASCII token
        // is unaffected.
        distroDataModels.add(new DistroDataModel("abuledu", "AbulÉdu"));
        distroDataModels.add(new DistroDataModel("alpine", "Alpine"));
        distroDataModels.add(new DistroDataModel("alt", "ALT"));
        // Token and label cannot be derived from each other mechanically: lowercasing
        // "Android-x86" gives "android-x86", not "androidx86", because the hyphen is dropped from
        // the token. That is why every entry stores both strings explicitly.
        distroDataModels.add(new DistroDataModel("androidx86", "Android-x86"));
        distroDataModels.add(new DistroDataModel("antergos", "Antergos"));
        distroDataModels.add(new DistroDataModel("antix", "antiX"));
        distroDataModels.add(new DistroDataModel("apodio", "APODIO"));
        distroDataModels.add(new DistroDataModel("arch", "Arch"));
        distroDataModels.add(new DistroDataModel("archbang", "ArchBang"));
        distroDataModels.add(new DistroDataModel("archlabs", "ArchLabs"));
        distroDataModels.add(new DistroDataModel("archstrike", "ArchStrike"));
        distroDataModels.add(new DistroDataModel("arya", "Arya"));
        distroDataModels.add(new DistroDataModel("asianux", "Asianux"));
        distroDataModels.add(new DistroDataModel("asterisknow", "AsteriskNOW"));
        distroDataModels.add(new DistroDataModel("audiophile", "Audiophile"));
        distroDataModels.add(new DistroDataModel("austrumi", "AUSTRUMI"));
        distroDataModels.add(new DistroDataModel("avlinux", "AVLinux"));
        distroDataModels.add(new DistroDataModel("backbox", "BackBox"));
        distroDataModels.add(new DistroDataModel("backslash", "BackSlash"));
        distroDataModels.add(new DistroDataModel("baruwa", "Baruwa"));
        distroDataModels.add(new DistroDataModel("beefree", "BeeFree"));
        distroDataModels.add(new DistroDataModel("berry", "Berry"));
        distroDataModels.add(new DistroDataModel("bicom", "Bicom"));
        distroDataModels.add(new DistroDataModel("biolinux", "Bio-Linux"));
        distroDataModels.add(new DistroDataModel("bitkey", "BitKey"));
        distroDataModels.add(new DistroDataModel("blacklab", "BlackLab"));
        // The list is roughly alphabetical by label but not strictly, since BlackArch follows
        // BlackLab here and Redcore follows RedHat further down. Nothing in the method sorts, so a
        // caller that needs strict order, or wants a binary search by label, has to sort its own
        // copy first.
        distroDataModels.add(new DistroDataModel("blackarch", "BlackArch"));
        distroDataModels.add(new DistroDataModel("blackpanther", "blackPanther"));
        distroDataModels.add(new DistroDataModel("blankon", "BlankOn"));
        distroDataModels.add(new DistroDataModel("blueonyx", "BlueOnyx"));
        distroDataModels.add(new DistroDataModel("bluestar", "Bluestar"));
        distroDataModels.add(new DistroDataModel("bodhi", "Bodhi"));
        distroDataModels.add(new DistroDataModel("boss", "BOSS"));
        distroDataModels.add(new DistroDataModel("bsdrp", "BSDRP"));
        distroDataModels.add(new DistroDataModel("bunsenlabs", "BunsenLabs"));
        distroDataModels.add(new DistroDataModel("caine", "CAINE"));
        distroDataModels.add(new DistroDataModel("calculate", "Calculate"));
        distroDataModels.add(new DistroDataModel("canaima", "Canaima"));
        distroDataModels.add(new DistroDataModel("centos", "CentOS"));
        distroDataModels.add(new DistroDataModel("chakra", "Chakra"));
        distroDataModels.add(new DistroDataModel("chapeau", "Chapeau"));
        distroDataModels.add(new DistroDataModel("clear", "Clear"));
        distroDataModels.add(new DistroDataModel("clearos", "ClearOS"));
        distroDataModels.add(new DistroDataModel("clonezilla", "Clonezilla"));
        distroDataModels.add(new DistroDataModel("clonos", "ClonOS"));
        distroDataModels.add(new DistroDataModel("cloudready", "CloudReady"));
        distroDataModels.add(new DistroDataModel("connochaet", "Connochaet"));
        distroDataModels.add(new DistroDataModel("container", "Container"));
        distroDataModels.add(new DistroDataModel("crux", "CRUX"));
        distroDataModels.add(new DistroDataModel("cucumber", "Cucumber"));
        distroDataModels.add(new DistroDataModel("debian", "Debian"));
        // Placement follows the label, not the token: "skolelinux" sits between "debian" and
        // "deepin" because its label is DebianEdu. Sorted by token, it would move far down the
        // list.
        distroDataModels.add(new DistroDataModel("skolelinux", "DebianEdu"));
        // Labels follow no single casing rule: this one is all lowercase, and others start
        // lowercase with capitals inside (blackPanther, gNewSense, wattOS, pfSense). Code that
        // shows or compares labels should take them as given rather than normalising them.
        distroDataModels.add(new DistroDataModel("deepin", "deepin"));
        distroDataModels.add(new DistroDataModel("deft", "DEFT"));
        distroDataModels.add(new DistroDataModel("devil", "Devil"));
        distroDataModels.add(new DistroDataModel("devuan", "Devuan"));
        distroDataModels.add(new DistroDataModel("dragonflybsd", "DragonFly"));
        distroDataModels.add(new DistroDataModel("drbl", "DRBL"));
        distroDataModels.add(new DistroDataModel("duzeru", "DuZeru"));
        distroDataModels.add(new DistroDataModel("easynas", "EasyNAS"));
        distroDataModels.add(new DistroDataModel("edubuntu", "Edubuntu"));
        distroDataModels.add(new DistroDataModel("elastix", "Elastix"));
        distroDataModels.add(new DistroDataModel("elementary", "elementary"));
        distroDataModels.add(new DistroDataModel("elive", "Elive"));
        distroDataModels.add(new DistroDataModel("emmabuntus", "Emmabuntüs"));
        distroDataModels.add(new DistroDataModel("endian", "Endian"));
        distroDataModels.add(new DistroDataModel("endlessos", "Endless"));
        distroDataModels.add(new DistroDataModel("exe", "Exe"));
        distroDataModels.add(new DistroDataModel("exherbo", "Exherbo"));
        distroDataModels.add(new DistroDataModel("extix", "ExTiX"));
        // The label carries a digit suffix that the token lacks, another case where the displayed
        // text is not just the token with different casing.
        distroDataModels.add(new DistroDataModel("fatdog", "Fatdog64"));
        distroDataModels.add(new DistroDataModel("fedora", "Fedora"));
        distroDataModels.add(new DistroDataModel("ferenos", "feren"));
        distroDataModels.add(new DistroDataModel("fermi", "Fermi"));
        distroDataModels.add(new DistroDataModel("finnix", "Finnix"));
        distroDataModels.add(new DistroDataModel("freebsd", "FreeBSD"));
        distroDataModels.add(new DistroDataModel("freenas", "FreeNAS"));
        distroDataModels.add(new DistroDataModel("freepbx", "FreePBX"));
        distroDataModels.add(new DistroDataModel("frugalware", "Frugalware"));
        distroDataModels.add(new DistroDataModel("fuguita", "FuguIta"));
        distroDataModels.add(new DistroDataModel("funtoo", "Funtoo"));
        distroDataModels.add(new DistroDataModel("gecko", "Gecko"));
        distroDataModels.add(new DistroDataModel("gentoo", "Gentoo"));
        distroDataModels.add(new DistroDataModel("ghostbsd", "GhostBSD"));
        distroDataModels.add(new DistroDataModel("gnewsense", "gNewSense"));
        distroDataModels.add(new DistroDataModel("gnustep", "GNUstep"));
        distroDataModels.add(new DistroDataModel("gobo", "GoboLinux"));
        distroDataModels.add(new DistroDataModel("gparted", "GParted"));
        distroDataModels.add(new DistroDataModel("greenie", "Greenie"));
        distroDataModels.add(new DistroDataModel("grml", "Grml"));
        distroDataModels.add(new DistroDataModel("guixsd", "GuixSD"));
        distroDataModels.add(new DistroDataModel("haiku", "Haiku"));
        distroDataModels.add(new DistroDataModel("hanthana", "Hanthana"));
        distroDataModels.add(new DistroDataModel("ipfire", "IPFire"));
        distroDataModels.add(new DistroDataModel("kaiana", "Kaiana"));
        distroDataModels.add(new DistroDataModel("kali", "Kali"));
        distroDataModels.add(new DistroDataModel("kanotix", "KANOTIX"));
        distroDataModels.add(new DistroDataModel("kaos", "KaOS"));
        distroDataModels.add(new DistroDataModel("karoshi", "Karoshi"));
        distroDataModels.add(new DistroDataModel("kdeneon", "KDEneon"));
        distroDataModels.add(new DistroDataModel("keysoft", "Keysoft"));
        distroDataModels.add(new DistroDataModel("knoppix", "KNOPPIX"));
        distroDataModels.add(new DistroDataModel("kodachi", "Kodachi"));
        distroDataModels.add(new DistroDataModel("kolibri", "KolibriOS"));
        distroDataModels.add(new DistroDataModel("korora", "Korora"));
        distroDataModels.add(new DistroDataModel("kubuntu", "Kubuntu"));
        distroDataModels.add(new DistroDataModel("kwort", "Kwort"));
        distroDataModels.add(new DistroDataModel("kxstudio", "KXStudio"));
        distroDataModels.add(new DistroDataModel("lakka", "Lakka"));
        distroDataModels.add(new DistroDataModel("leeenux", "Leeenux"));
        distroDataModels.add(new DistroDataModel("legacy", "Legacy"));
        distroDataModels.add(new DistroDataModel("lfs", "LFS"));
        distroDataModels.add(new DistroDataModel("libreelec", "LibreELEC"));
        distroDataModels.add(new DistroDataModel("linhes", "LinHES"));
        distroDataModels.add(new DistroDataModel("linuxbbq", "LinuxBBQ"));
        distroDataModels.add(new DistroDataModel("linuxconsole", "LinuxConsole"));
        distroDataModels.add(new DistroDataModel("linuxfx", "Linuxfx"));
        distroDataModels.add(new DistroDataModel("lite", "Lite"));
        distroDataModels.add(new DistroDataModel("liveraizo", "LiveRaizo"));
        distroDataModels.add(new DistroDataModel("lliurex", "LliureX"));
        distroDataModels.add(new DistroDataModel("lubuntu", "Lubuntu"));
        distroDataModels.add(new DistroDataModel("lunar", "Lunar"));
        distroDataModels.add(new DistroDataModel("luninux", "LuninuX"));
        distroDataModels.add(new DistroDataModel("lxle", "LXLE"));
        distroDataModels.add(new DistroDataModel("mageia", "Mageia"));
        distroDataModels.add(new DistroDataModel("makulu", "MakuluLinux"));
        distroDataModels.add(new DistroDataModel("mangaka", "Mangaka"));
        distroDataModels.add(new DistroDataModel("manjaro", "Manjaro"));
        distroDataModels.add(new DistroDataModel("maui", "Maui"));
        distroDataModels.add(new DistroDataModel("max", "MAX"));
        distroDataModels.add(new DistroDataModel("metamorphose", "Metamorphose"));
        distroDataModels.add(new DistroDataModel("midnightbsd", "MidnightBSD"));
        // A short token whose spelling shares little with its label: "mll" maps to Minimal. A
        // lookup therefore has to match the stored token exactly and cannot rebuild it from the
        // label.
        distroDataModels.add(new DistroDataModel("mll", "Minimal"));
        distroDataModels.add(new DistroDataModel("minino", "MiniNo"));
        distroDataModels.add(new DistroDataModel("minix", "MINIX"));
        distroDataModels.add(new DistroDataModel("mint", "Mint"));
        distroDataModels.add(new DistroDataModel("miros", "MirOS"));
        distroDataModels.add(new DistroDataModel("morpheusarch", "MorpheusArch"));
        distroDataModels.add(new DistroDataModel("mx", "MXLinux"));
        distroDataModels.add(new DistroDataModel("nanolinux", "Nanolinux"));
        distroDataModels.add(new DistroDataModel("nas4free", "NAS4Free"));
        distroDataModels.add(new DistroDataModel("neptune", "Neptune"));
        distroDataModels.add(new DistroDataModel("netbsd", "NetBSD"));
        distroDataModels.add(new DistroDataModel("nethserver", "NethServer"));
        distroDataModels.add(new DistroDataModel("netrunner", "Netrunner"));
        distroDataModels.add(new DistroDataModel("nexentastor", "NexentaStor"));
        distroDataModels.add(new DistroDataModel("nitrux", "Nitrux"));
        distroDataModels.add(new DistroDataModel("nixos", "NixOS"));
        distroDataModels.add(new DistroDataModel("nst", "NST"));
        distroDataModels.add(new DistroDataModel("nutyx", "NuTyX"));
        distroDataModels.add(new DistroDataModel("ob2d", "OB2D"));
        distroDataModels.add(new DistroDataModel("olpc", "OLPC"));
        distroDataModels.add(new DistroDataModel("omoikane", "Omoikane"));
        distroDataModels.add(new DistroDataModel("openbsd", "OpenBSD"));
        distroDataModels.add(new DistroDataModel("openelec", "OpenELEC"));
        distroDataModels.add(new DistroDataModel("openindiana", "OpenIndiana"));
        distroDataModels.add(new DistroDataModel("openmandriva", "OpenMandriva"));
        distroDataModels.add(new DistroDataModel("openmediavault", "OpenMediaVault"));
        // Here the label keeps mixed casing while the token is lowercase. Every token in the list
        // is lowercase, so comparing tokens ignoring case gains nothing, but comparing labels may
        // need it.
        distroDataModels.add(new DistroDataModel("opensuse", "openSUSE"));
        distroDataModels.add(new DistroDataModel("openwall", "Openwall"));
        distroDataModels.add(new DistroDataModel("opnsense", "OPNsense"));
        distroDataModels.add(new DistroDataModel("oracle", "Oracle"));
        distroDataModels.add(new DistroDataModel("osgeo", "OSGeo"));
        distroDataModels.add(new DistroDataModel("osmc", "OSMC"));
        distroDataModels.add(new DistroDataModel("ovios", "OviOS"));
        distroDataModels.add(new DistroDataModel("paldo", "paldo"));
        distroDataModels.add(new DistroDataModel("parabola", "Parabola"));
        distroDataModels.add(new DistroDataModel("pardus", "Pardus"));
        distroDataModels.add(new DistroDataModel("pardustopluluk", "PardusTopluluk"));
        // Here the token is longer than the label, "parrotsecurity" against Parrot, the reverse of
        // short-token cases such as "mll" or "mx".
        distroDataModels.add(new DistroDataModel("parrotsecurity", "Parrot"));
        distroDataModels.add(new DistroDataModel("parsix", "Parsix"));
        distroDataModels.add(new DistroDataModel("partedmagic", "PartedMagic"));
        distroDataModels.add(new DistroDataModel("pclinuxos", "PCLinuxOS"));
        distroDataModels.add(new DistroDataModel("peachosi", "PeachOSI"));
        distroDataModels.add(new DistroDataModel("pearl", "Pearl"));
        distroDataModels.add(new DistroDataModel("pelicanhpc", "PelicanHPC"));
        distroDataModels.add(new DistroDataModel("pentoo", "Pentoo"));
        distroDataModels.add(new DistroDataModel("peppermint", "Peppermint"));
        distroDataModels.add(new DistroDataModel("pfsense", "pfSense"));
        distroDataModels.add(new DistroDataModel("photonos", "Photon"));
        distroDataModels.add(new DistroDataModel("pisi", "Pisi"));
        distroDataModels.add(new DistroDataModel("plamo", "Plamo"));
        distroDataModels.add(new DistroDataModel("pld", "PLD"));
        distroDataModels.add(new DistroDataModel("plop", "Plop"));
        distroDataModels.add(new DistroDataModel("point", "Point"));
        distroDataModels.add(new DistroDataModel("poliarch", "PoliArch"));
        distroDataModels.add(new DistroDataModel("porteus", "Porteus"));
        distroDataModels.add(new DistroDataModel("porteuskiosk", "PorteusKiosk"));
        distroDataModels.add(new DistroDataModel("primtux", "PrimTux"));
        distroDataModels.add(new DistroDataModel("proxmox", "Proxmox"));
        distroDataModels.add(new DistroDataModel("puppy", "Puppy"));
        distroDataModels.add(new DistroDataModel("pureos", "PureOS"));
        // Tokens may contain digits as well as letters (q4os, t2, 3cx, 4mlinux), and one even
        // starts with a digit, so code that checks or parses tokens must accept lowercase letters
        // and digits in any position. No token in the list contains a hyphen, underscore or space.
        distroDataModels.add(new DistroDataModel("q4os", "Q4OS"));
        distroDataModels.add(new DistroDataModel("qubes", "Qubes"));
        distroDataModels.add(new DistroDataModel("quirky", "Quirky"));
        distroDataModels.add(new DistroDataModel("rancheros", "RancherOS"));
        distroDataModels.add(new DistroDataModel("raspbian", "Raspbian"));
        distroDataModels.add(new DistroDataModel("raspbsd", "RaspBSD"));
        distroDataModels.add(new DistroDataModel("rasplex", "RasPlex"));
        distroDataModels.add(new DistroDataModel("rds", "RDS"));
        distroDataModels.add(new DistroDataModel("reactos", "ReactOS"));
        distroDataModels.add(new DistroDataModel("rebeccablackos", "RebeccaBlackOS"));
        distroDataModels.add(new DistroDataModel("rebellin", "Rebellin"));
        distroDataModels.add(new DistroDataModel("redhat", "RedHat"));
        distroDataModels.add(new DistroDataModel("redcore", "Redcore"));
        distroDataModels.add(new DistroDataModel("refracta", "Refracta"));
        distroDataModels.add(new DistroDataModel("rescatux", "Rescatux"));
        distroDataModels.add(new DistroDataModel("resulinux", "Resulinux"));
        distroDataModels.add(new DistroDataModel("revengeos", "Revenge"));
        distroDataModels.add(new DistroDataModel("risc", "RISC"));
        distroDataModels.add(new DistroDataModel("robolinux", "Robolinux"));
        distroDataModels.add(new DistroDataModel("rockscluster", "RocksCluster"));
        distroDataModels.add(new DistroDataModel("rockstor", "Rockstor"));
        distroDataModels.add(new DistroDataModel("rosa", "ROSA"));
        distroDataModels.add(new DistroDataModel("rss", "RSS"));
        distroDataModels.add(new DistroDataModel("runtu", "Runtu"));
        distroDataModels.add(new DistroDataModel("sabayon", "Sabayon"));
        distroDataModels.add(new DistroDataModel("salentos", "SalentOS"));
        distroDataModels.add(new DistroDataModel("salix", "Salix"));
        distroDataModels.add(new DistroDataModel("scientific", "Scientific"));
        distroDataModels.add(new DistroDataModel("securepoint", "Securepoint"));
        distroDataModels.add(new DistroDataModel("selks", "SELKS"));
        distroDataModels.add(new DistroDataModel("semplice", "Semplice"));
        distroDataModels.add(new DistroDataModel("sharklinux", "Shark"));
        distroDataModels.add(new DistroDataModel("siduction", "siduction"));
        distroDataModels.add(new DistroDataModel("slackel", "Slackel"));
        distroDataModels.add(new DistroDataModel("slackware", "Slackware"));
        distroDataModels.add(new DistroDataModel("slitaz", "SliTaz"));
        distroDataModels.add(new DistroDataModel("smartos", "SmartOS"));
        distroDataModels.add(new DistroDataModel("smeserver", "SMEServer"));
        distroDataModels.add(new DistroDataModel("smoothwall", "Smoothwall"));
        distroDataModels.add(new DistroDataModel("sms", "SMS"));
        distroDataModels.add(new DistroDataModel("solus", "Solus"));
        distroDataModels.add(new DistroDataModel("solydxk", "SolydXK"));
        distroDataModels.add(new DistroDataModel("sonar", "Sonar"));
        distroDataModels.add(new DistroDataModel("sophos", "Sophos"));
        distroDataModels.add(new DistroDataModel("sourcemage", "SourceMage"));
        distroDataModels.add(new DistroDataModel("sparky", "SparkyLinux"));
        distroDataModels.add(new DistroDataModel("springdale", "Springdale"));
        distroDataModels.add(new DistroDataModel("star", "Star"));
        distroDataModels.add(new DistroDataModel("steamos", "SteamOS"));
        distroDataModels.add(new DistroDataModel("stella", "Stella"));
        distroDataModels.add(new DistroDataModel("stresslinux", "StressLinux"));
        distroDataModels.add(new DistroDataModel("subgraph", "Subgraph"));
        distroDataModels.add(new DistroDataModel("sulix", "SuliX"));
        distroDataModels.add(new DistroDataModel("supergrub", "SuperGrub2"));
        // Token "sle" and label SUSE share little spelling, and the entry sits after "sulix" only
        // because placement tracks the label: SUSE falls between SuperGrub2 and SwagArch when
        // compared ignoring case.
        distroDataModels.add(new DistroDataModel("sle", "SUSE"));
        distroDataModels.add(new DistroDataModel("swagarch", "SwagArch"));
        distroDataModels.add(new DistroDataModel("swecha", "Swecha"));
        distroDataModels.add(new DistroDataModel("swift", "Swift"));
        distroDataModels.add(new DistroDataModel("systemrescue", "SystemRescue"));
        distroDataModels.add(new DistroDataModel("t2", "T2"));
        distroDataModels.add(new DistroDataModel("tails", "Tails"));
        distroDataModels.add(new DistroDataModel("talkingarch", "TalkingArch"));
        distroDataModels.add(new DistroDataModel("tanglu", "Tanglu"));
        distroDataModels.add(new DistroDataModel("tens", "TENS"));
        distroDataModels.add(new DistroDataModel("thinstation", "Thinstation"));
        distroDataModels.add(new DistroDataModel("tinycore", "TinyCore"));
        distroDataModels.add(new DistroDataModel("tooppy", "ToOpPy"));
        distroDataModels.add(new DistroDataModel("torios", "ToriOS"));
        distroDataModels.add(new DistroDataModel("toutou", "Toutou"));
        distroDataModels.add(new DistroDataModel("trisquel", "Trisquel"));
        distroDataModels.add(new DistroDataModel("trueos", "TrueOS"));
        distroDataModels.add(new DistroDataModel("turnkey", "TurnKey"));
        // A label may equal its token exactly, as here; such entries still pass both strings, so
        // every constructor call has the same shape.
        distroDataModels.add(new DistroDataModel("tuxtrans", "tuxtrans"));
        distroDataModels.add(new DistroDataModel("uberstudent", "UberStudent"));
        distroDataModels.add(new DistroDataModel("ubos", "UBOS"));
        distroDataModels.add(new DistroDataModel("ubuntu", "Ubuntu"));
        distroDataModels.add(new DistroDataModel("ubuntubudgie", "UbuntuBudgie"));
        distroDataModels.add(new DistroDataModel("ubuntudp", "UbuntuDP"));
        distroDataModels.add(new DistroDataModel("ubuntugnome", "UbuntuGNOME"));
        distroDataModels.add(new DistroDataModel("ubuntukylin", "UbuntuKylin"));
        distroDataModels.add(new DistroDataModel("ubuntumate", "UbuntuMATE"));
        distroDataModels.add(new DistroDataModel("ubuntustudio", "UbuntuStudio"));
        // The label contains a hyphen the token omits, the same pattern as the Android-x86 entry
        // near the top.
        distroDataModels.add(new DistroDataModel("uhu", "UHU-Linux"));
        distroDataModels.add(new DistroDataModel("ulteo", "Ulteo"));
        distroDataModels.add(new DistroDataModel("ultimate", "Ultimate"));
        distroDataModels.add(new DistroDataModel("univention", "Univention"));
        distroDataModels.add(new DistroDataModel("untangle", "Untangle"));
        distroDataModels.add(new DistroDataModel("urix", "URIX"));
        distroDataModels.add(new DistroDataModel("uruk", "Uruk"));
        distroDataModels.add(new DistroDataModel("ututo", "UTUTO"));
        distroDataModels.add(new DistroDataModel("vector", "Vector"));
        distroDataModels.add(new DistroDataModel("vine", "Vine"));
        distroDataModels.add(new DistroDataModel("vinux", "Vinux"));
        distroDataModels.add(new DistroDataModel("void", "Void"));
        distroDataModels.add(new DistroDataModel("volumio", "Volumio"));
        distroDataModels.add(new DistroDataModel("vortexbox", "VortexBox"));
        distroDataModels.add(new DistroDataModel("voyager", "Voyager"));
        distroDataModels.add(new DistroDataModel("vyos", "VyOS"));
        distroDataModels.add(new DistroDataModel("wattos", "wattOS"));
        distroDataModels.add(new DistroDataModel("webconverger", "Webconverger"));
        distroDataModels.add(new DistroDataModel("whonix", "Whonix"));
        distroDataModels.add(new DistroDataModel("wifislax", "Wifislax"));
        distroDataModels.add(new DistroDataModel("wmlive", "WMLive"));
        distroDataModels.add(new DistroDataModel("xstreamos", "XStreamOS"));
        distroDataModels.add(new DistroDataModel("xubuntu", "Xubuntu"));
        distroDataModels.add(new DistroDataModel("zentyal", "Zentyal"));
        distroDataModels.add(new DistroDataModel("zenwalk", "Zenwalk"));
        distroDataModels.add(new DistroDataModel("zeroshell", "Zeroshell"));
        distroDataModels.add(new DistroDataModel("zevenet", "Zevenet"));
        // Last of the 305 entries. A new entry can go anywhere, but anything that depends on
        // position, such as index 304 being Zorin, shifts when an entry is added above it. No
        // duplicate check is made, so adding a token that already exists yields two entries.
        distroDataModels.add(new DistroDataModel("zorin", "Zorin"));

        // Hands the caller the only reference to this list, since the method keeps no field
        // pointing at it; once the caller drops it, the list and its entries can be collected.
        return distroDataModels;

    }

}
