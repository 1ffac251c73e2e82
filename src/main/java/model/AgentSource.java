/*
 * A ChatSource variant that carries one Agent, set once at construction.
 */
package model;

public final class AgentSource extends ChatSource {
  public final Agent agent;

  public AgentSource(Agent agent) {
    super();
    this.agent = agent;
  }
}
