package app.core;

public class DefaultSettings implements Settings2 {}
