package section

/** The state that section.SectionContent shows (app.assetview.ActionDispatcher's restart lambda); no first-commit file gives its members. */
class SectionState
